/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.cytedex.workit.view;

class PlaceholderHolder {
}
