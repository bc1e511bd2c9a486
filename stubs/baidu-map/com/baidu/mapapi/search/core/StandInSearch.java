// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls: what its
// searches share (not a class of the SDK).
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.function.Consumer;

/**
 * A search whose results reach its listener L on the main looper, so a listener set right after
 * the request still gets them.
 */
public abstract class StandInSearch<L> {

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected L listener;
    protected boolean destroyed;

    protected void deliver(Consumer<L> call) {
        handler.post(() -> {
            if (!destroyed && listener != null) {
                call.accept(listener);
            }
        });
    }

    /**
     * Drops results not yet delivered; later requests are refused.
     */
    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The point metres away from from, in the direction bearingDegrees (clockwise from north).
     */
    protected static LatLng offset(LatLng from, double metres, double bearingDegrees) {
        double bearing = Math.toRadians(bearingDegrees);
        double latitude = from.latitude + metres * Math.cos(bearing) / 111320.0;
        double longitude = from.longitude
                + metres * Math.sin(bearing) / (111320.0 * Math.cos(Math.toRadians(from.latitude)));
        return new LatLng(latitude, longitude);
    }
}
