// A small stand-in for the Baidu Location SDK (com.baidu.location), written from the app's calls.
package com.baidu.location;

/**
 * One fix as built by LocationClient from the location setting and the client's option.
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final String city;
    private final int locType;
    private final String locationDescribe;
    private final float radius;

    BDLocation(double latitude, double longitude, String addrStr, String city, int locType,
            String locationDescribe, float radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.city = city;
        this.locType = locType;
        this.locationDescribe = locationDescribe;
        this.radius = radius;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Null unless the option asked for the address.
     */
    public String getAddrStr() {
        return addrStr;
    }

    /**
     * Null unless the option asked for the address.
     */
    public String getCity() {
        return city;
    }

    public int getLocType() {
        return locType;
    }

    /**
     * Null unless the option asked for the location description.
     */
    public String getLocationDescribe() {
        return locationDescribe;
    }

    public float getRadius() {
        return radius;
    }
}
