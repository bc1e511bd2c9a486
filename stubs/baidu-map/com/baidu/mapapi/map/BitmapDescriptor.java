// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.map;

/**
 * A marker image, kept as the resource id it was made from.
 */
public class BitmapDescriptor {

    final int resourceId;
    boolean recycled;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
        recycled = true;
    }
}
