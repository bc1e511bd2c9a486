// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The state behind one MapView: overlays, map status, map type, layers and my-location data. It
 * draws nothing; what was set can be read back with the getters.
 *
 * Until a status is set the map looks at the point of the location setting (system properties
 * standin.location.lat and standin.location.lng) at zoom 12. Animated changes take effect at once.
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private static final double DEFAULT_LATITUDE = 31.2304;
    private static final double DEFAULT_LONGITUDE = 121.4737;

    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus mapStatus;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private OnMapClickListener onMapClickListener;

    BaiduMap() {
        LatLng center = new LatLng(readDouble("standin.location.lat", DEFAULT_LATITUDE),
                readDouble("standin.location.lng", DEFAULT_LONGITUDE));
        mapStatus = new MapStatus(center, 12.0f, 0.0f, 0.0f);
    }

    /**
     * Removes every overlay. The my-location data stays.
     */
    public void clear() {
        overlays.clear();
    }

    public void addOverlay(OverlayOptions options) {
        if (options != null) {
            overlays.add(options);
        }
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
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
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

    private static double readDouble(String key, double fallback) {
        String value = System.getProperty(key);
        if (value == null) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }
}
