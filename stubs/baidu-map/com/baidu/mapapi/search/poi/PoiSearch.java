// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.search.poi;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInSearch;

import java.util.ArrayList;

/**
 * Answers nearby searches with five points of interest named "(keyword) N", placed inside the
 * radius around the centre, nearest first, each with the address of the location setting
 * (LocationSetting). Without a centre or a keyword the result is RESULT_NOT_FOUND with no list.
 */
public class PoiSearch extends StandInSearch<OnGetPoiSearchResultListener> {

    private static final int RESULT_COUNT = 5;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null) {
            return false;
        }
        final PoiResult result = new PoiResult();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        if (option.location == null || keyword.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            String address = LocationSetting.address();
            int radius = option.radius > 0 ? option.radius : 1000;
            ArrayList<PoiInfo> pois = new ArrayList<>();
            for (int i = 1; i <= RESULT_COUNT; i++) {
                PoiInfo poi = new PoiInfo();
                poi.name = keyword + " " + i;
                poi.address = address;
                poi.location = offset(option.location, radius * (double) i / (RESULT_COUNT + 1), i * 72.0);
                pois.add(poi);
            }
            result.allPoi = pois;
        }
        deliver(l -> l.onGetPoiResult(result));
        return true;
    }
}
