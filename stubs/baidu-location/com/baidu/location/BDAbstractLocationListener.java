// A small stand-in for the Baidu Location SDK (com.baidu.location), written from the app's calls.
package com.baidu.location;

/**
 * Base class form of BDLocationListener; a LocationClient accepts either.
 */
public abstract class BDAbstractLocationListener implements BDLocationListener {

    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
