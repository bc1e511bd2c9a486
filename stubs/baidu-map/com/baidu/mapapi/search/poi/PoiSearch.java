// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

/**
 * Answers nearby searches with five points of interest named "(keyword) N", placed inside the
 * radius around the centre, nearest first, each with the address of the location setting (system
 * property standin.location.address). Without a centre or a keyword the result is
 * RESULT_NOT_FOUND with no list.
 *
 * The result reaches the listener on the main looper, so a listener set right after the request
 * still gets it.
 */
public class PoiSearch {

    private static final String DEFAULT_ADDRESS = "上海市黄浦区人民大道";
    private static final int RESULT_COUNT = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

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
            String address = System.getProperty("standin.location.address", DEFAULT_ADDRESS);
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
        handler.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    private static LatLng offset(LatLng from, double metres, double bearingDegrees) {
        double bearing = Math.toRadians(bearingDegrees);
        double latitude = from.latitude + metres * Math.cos(bearing) / 111320.0;
        double longitude = from.longitude
                + metres * Math.sin(bearing) / (111320.0 * Math.cos(Math.toRadians(from.latitude)));
        return new LatLng(latitude, longitude);
    }
}
