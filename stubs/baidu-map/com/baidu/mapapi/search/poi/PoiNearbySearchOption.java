// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/**
 * A nearby search: keyword, centre, radius in metres (1000 when not set) and sort order.
 */
public class PoiNearbySearchOption {

    String keyword;
    LatLng location;
    int radius = 1000;
    PoiSortType sortType;

    public PoiNearbySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public PoiNearbySearchOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    public PoiNearbySearchOption sortType(PoiSortType sortType) {
        this.sortType = sortType;
        return this;
    }
}
