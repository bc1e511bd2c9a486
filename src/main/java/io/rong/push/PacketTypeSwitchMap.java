/*
 * Declares no fields or methods, only an empty package-private constructor.
 */
package io.rong.push;

class PacketTypeSwitchMap {
    PacketTypeSwitchMap() {
    }
}
