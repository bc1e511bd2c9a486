// A small stand-in for the Baidu Location SDK (com.baidu.location), written from the app's calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers the position of the location setting (LocationSetting) instead of a device fix, read
 * each time a fix is built.
 *
 * start() delivers one fix to the registered listeners on the main looper and restart() delivers
 * another; with a scan span of 1000 ms or more in the option a new fix follows every scan span
 * while the client is started. stop() drops a fix that has not been delivered yet. Every fix is a
 * network fix (161).
 */
public final class LocationClient {

    private static final int TYPE_NETWORK_LOCATION = 161;
    private static final float NETWORK_RADIUS = 40.0f;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliverFix = this::deliverFix;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    /**
     * Takes both listener forms, since BDAbstractLocationListener implements BDLocationListener.
     * A listener registered twice is called once.
     */
    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    /**
     * Does nothing while already started.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(deliverFix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliverFix);
    }

    public void restart() {
        stop();
        start();
    }

    public boolean isStarted() {
        return started;
    }

    private void deliverFix() {
        if (!started) {
            return;
        }
        if (option.scanSpan >= 1000) {
            handler.postDelayed(deliverFix, option.scanSpan);
        }
        String address = LocationSetting.address();
        String addrStr = option.isNeedAddress ? address : null;
        String city = option.isNeedAddress ? LocationSetting.cityOf(address) : null;
        String describe = option.isNeedLocationDescribe ? "在" + address + "附近" : null;
        BDLocation location = new BDLocation(LocationSetting.latitude(), LocationSetting.longitude(), addrStr, city,
                TYPE_NETWORK_LOCATION, describe, NETWORK_RADIUS);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
