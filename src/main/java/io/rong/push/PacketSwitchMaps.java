/*
 * Declares an empty package-private class that has no members and no behavior.
 */
package io.rong.push;

class PacketSwitchMaps {
}
