/*
 * Package-private class with no members and no behavior.
 */
package com.cytedex.workit.receiver;

class ReceiverStub {
}
