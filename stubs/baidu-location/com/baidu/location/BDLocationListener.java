// A small stand-in for the Baidu Location SDK (com.baidu.location), written from the app's calls.
package com.baidu.location;

/**
 * Receives the fixes a LocationClient delivers on the main looper.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
