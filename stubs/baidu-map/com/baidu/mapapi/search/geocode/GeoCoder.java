// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StandInSearch;

import java.util.ArrayList;

/**
 * Answers reverse geocodes from the location setting (LocationSetting):
 * the address is the setting's address, and each page holds five points of interest named
 * "(address) 附近N", placed inside the radius around the asked point, nearest first.
 */
public class GeoCoder extends StandInSearch<OnGetGeoCoderResultListener> {

    private static final int PAGE_SIZE = 5;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false, and sends nothing, without a point or after destroy().
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        String address = LocationSetting.address();
        int radius = option.radius > 0 ? option.radius : 1000;
        int page = Math.max(0, option.pageNum);
        ArrayList<PoiInfo> pois = new ArrayList<>();
        for (int i = 1; i <= PAGE_SIZE; i++) {
            int number = page * PAGE_SIZE + i;
            PoiInfo poi = new PoiInfo();
            poi.name = address + " 附近" + number;
            poi.address = address;
            poi.location = offset(option.location, radius * (double) i / (PAGE_SIZE + 1), number * 72.0);
            pois.add(poi);
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.address = address;
        result.poiList = pois;
        deliver(l -> l.onGetReverseGeoCodeResult(result));
        return true;
    }
}
