// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.map;

/**
 * A marker image (from BitmapDescriptorFactory).
 */
public class BitmapDescriptor {

    BitmapDescriptor() {
    }

    public void recycle() {
    }
}
