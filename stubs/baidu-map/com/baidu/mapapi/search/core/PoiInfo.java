// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * One point of interest from a search.
 */
public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
    public boolean isPano;

    public LatLng getLocation() {
        return location;
    }
}
