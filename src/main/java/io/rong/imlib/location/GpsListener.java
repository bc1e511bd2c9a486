/*
 * Location listener that writes fixes into the latitude and longitude fields it shares with
 * GpsLocator and keeps the locator's enabled flag in step with the provider; disabling also sends
 * empty message 14 to the locator's handler, while status changes are only logged.
 */
package io.rong.imlib.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;
import android.util.Log;

/**
 * 说明: 定位监听
 */
class GpsListener implements LocationListener {

    final GpsLocator locator;

    GpsListener(GpsLocator locator) {
        this.locator = locator;
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d(GpsLocator.TAG, "onLocationChanged");
        // A null location leaves the previous coordinates in place.
        if (location != null) {
            locator.latitude = location.getLatitude();
            locator.longitude = location.getLongitude();
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        locator.enabled = false;
        locator.getHandler().sendEmptyMessage(14);
    }

    @Override
    public void onProviderEnabled(String provider) {
        locator.enabled = true;
        // Seeds the coordinates from the provider's last known fix so they hold a value before the
        // next update arrives; a null result keeps the old values.
        Location location = locator.locationManager.getLastKnownLocation(provider);
        if (location != null) {
            locator.latitude = location.getLatitude();
            locator.longitude = location.getLongitude();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d(GpsLocator.TAG, "onStatusChanged");
        // Only logs; status values outside these three cases fall through with no output.
        switch (status) {
        //GPS状态为可见时
        case LocationProvider.AVAILABLE:
            Log.i(GpsLocator.TAG, "当前GPS状态为可见状态");
            break;
        //GPS状态为服务区外时
        case LocationProvider.OUT_OF_SERVICE:
            Log.i(GpsLocator.TAG, "当前GPS状态为服务区外状态");
            break;
        //GPS状态为暂停服务时
        case LocationProvider.TEMPORARILY_UNAVAILABLE:
            Log.i(GpsLocator.TAG, "当前GPS状态为暂停服务状态");
            break;
        }
    }
}
