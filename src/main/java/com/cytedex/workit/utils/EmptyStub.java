/*
 * A package-private class with only an empty constructor; it holds no state and no behavior.
 */
package com.cytedex.workit.utils;

class EmptyStub {
    EmptyStub() {
    }
}
