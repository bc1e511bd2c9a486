/*
 * Handles taps on the Baidu map in MapLocationActivity: it hides the search input's keyboard and
 * shows the tapped point through showLocation. POI taps are ignored.
 */
package com.cytedex.workit.activity.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.KeyboardUtils;

class MapClickListener implements BaiduMap.OnMapClickListener {
    final MapLocationActivity mapActivity;
    MapClickListener(MapLocationActivity activity) {
        mapActivity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        double lat = latLng.latitude;
        double lng = latLng.longitude;
        KeyboardUtils.hideSoftInput(mapActivity.searchInput);
        // Passes 50 and false, the same values used for a chosen suggestion, while the location
        // listener passes the fix's radius and true.
        mapActivity.showLocation(latLng,lat, lng, 50, false);
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }
}
