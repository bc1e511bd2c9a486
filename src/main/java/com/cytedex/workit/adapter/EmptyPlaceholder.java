/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cytedex.workit.adapter;

class EmptyPlaceholder {
}
