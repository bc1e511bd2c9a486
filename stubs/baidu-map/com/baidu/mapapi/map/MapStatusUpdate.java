// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A change to the map status: either a whole new status or only a new centre.
 */
public final class MapStatusUpdate {

    private final MapStatus status;
    private final LatLng target;

    MapStatusUpdate(MapStatus status, LatLng target) {
        this.status = status;
        this.target = target;
    }

    /**
     * A whole status replaces the current one; a new centre keeps the current zoom, tilt and
     * rotation. A status built without a centre keeps the current centre.
     */
    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            LatLng newTarget = status.target != null ? status.target : current.target;
            return new MapStatus(newTarget, status.zoom, status.overlook, status.rotate);
        }
        if (target == null) {
            return current;
        }
        return new MapStatus(target, current.zoom, current.overlook, current.rotate);
    }
}
