// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.map;

/**
 * A point of interest tapped on the map. The stand-in map draws no points of interest, so none is
 * ever passed to OnMapClickListener.onMapPoiClick.
 */
public class MapPoi {

    MapPoi() {
    }
}
