// A small stand-in for the Baidu Location SDK (com.baidu.location), written from the app's calls.
package com.baidu.location;

/**
 * The request settings a LocationClient reads when it builds a fix. The address and the location
 * description are only filled in when they were asked for. A fix comes from the location setting,
 * so the coordinate type, GPS and the POI list change nothing in it.
 */
public class LocationClientOption {

    boolean isNeedAddress;
    int scanSpan;
    boolean isNeedLocationDescribe;

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }
}
