/*
 * Receives location fixes for MapLocationActivity, logs the description and coordinates, and draws
 * the fix through showLocation with the fix's radius. While followLocation is set, the next fix
 * also animates the map to that point at zoom 18 and clears the flag, so later fixes update the
 * location without that extra camera move.
 */
package com.cytedex.workit.activity.map;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.cytedex.workit.utils.LocationHelper;

class MapLocationListener implements LocationHelper.LocationListener2 {
    final MapLocationActivity mapActivity;

    MapLocationListener(MapLocationActivity activity) {
        mapActivity = activity;
    }


    @Override
    public void onLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        Log.e("test", location.getLocationDescribe());
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        location.getLocType();
        Log.e("test", "latitude," + lat);
        Log.e("test", "longitude," + lng);
        // Stops after logging when the map view is not bound yet, so fixes that arrive before the
        // views are found are dropped.
        if (location == null || mapActivity.mapView == null) {
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());


        mapActivity.showLocation(latLng, location.getLatitude(),
                location.getLongitude(), location.getRadius(), true);
        // followLocation is a one-shot request: it is cleared before the animation, so only one
        // fix recentres the map.
        if (mapActivity.followLocation) {
            mapActivity.followLocation = false;

            MapStatus.Builder builder = new MapStatus.Builder();
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            // Target and zoom go into one MapStatus, so the camera moves and zooms in a single
            // animation.
            builder.target(ll).zoom(18.0f);
            mapActivity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }
}
