// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.map;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;

/**
 * The state behind one MapView: its map status. It draws nothing, so overlays, map type, traffic
 * layer and the my-location layer change nothing.
 *
 * Until a status is set the map looks at the point of the location setting (LocationSetting) at
 * zoom 12. Animated changes take effect at once.
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private MapStatus mapStatus;
    private OnMapClickListener onMapClickListener;

    BaiduMap() {
        mapStatus = new MapStatus(new LatLng(LocationSetting.latitude(), LocationSetting.longitude()),
                12.0f, 0.0f, 0.0f);
    }

    public void clear() {
    }

    public void addOverlay(OverlayOptions options) {
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            mapStatus = update.applyTo(mapStatus);
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapType(int mapType) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /**
     * A tap on the view, dx and dy pixels away from its centre. The point is worked out from the
     * current centre, zoom and rotation with the web-mercator scale.
     */
    void onTap(float dx, float dy) {
        if (onMapClickListener == null || mapStatus.target == null) {
            return;
        }
        double latitude = mapStatus.target.latitude;
        double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(latitude))
                / Math.pow(2, mapStatus.zoom);
        double angle = Math.toRadians(mapStatus.rotate);
        double east = (dx * Math.cos(angle) + dy * Math.sin(angle)) * metresPerPixel;
        double north = (dx * Math.sin(angle) - dy * Math.cos(angle)) * metresPerPixel;
        double newLatitude = latitude + north / 111320.0;
        double newLongitude = mapStatus.target.longitude
                + east / (111320.0 * Math.cos(Math.toRadians(latitude)));
        onMapClickListener.onMapClick(new LatLng(newLatitude, newLongitude));
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }
}
