// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;

/**
 * Answers reverse geocodes from the location setting (system property standin.location.address):
 * the address is the setting's address, and each page holds five points of interest named
 * "(address) 附近N", placed inside the radius around the asked point, nearest first.
 *
 * The result reaches the listener on the main looper, so a listener set right after the request
 * still gets it.
 */
public class GeoCoder {

    private static final String DEFAULT_ADDRESS = "上海市黄浦区人民大道";
    private static final int PAGE_SIZE = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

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
        String address = System.getProperty("standin.location.address", DEFAULT_ADDRESS);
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
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    /**
     * Drops results not yet delivered; later requests are refused.
     */
    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private static LatLng offset(LatLng from, double metres, double bearingDegrees) {
        double bearing = Math.toRadians(bearingDegrees);
        double latitude = from.latitude + metres * Math.cos(bearing) / 111320.0;
        double longitude = from.longitude
                + metres * Math.sin(bearing) / (111320.0 * Math.cos(Math.toRadians(from.latitude)));
        return new LatLng(latitude, longitude);
    }
}
