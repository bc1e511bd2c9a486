/*
 * Turns a native progress result into an empty message on the locator's handler, what 7 on success
 * and 8 on error; neither the Integer nor the error code is passed on.
 */
package io.rong.imlib.location;

import io.rong.imlib.NativeBridge;

/**
 * 说明: 状态回调
 */
class ConnectCallback implements NativeBridge.ProgressCallback<Integer> {

    final GpsLocator locator;

    ConnectCallback(GpsLocator locator) {
        this.locator = locator;
    }

    @Override
    public void onSuccess(Integer gps) {
        locator.getHandler().sendEmptyMessage(7);
    }

    @Override
    public void onError(Integer gps, int errorCode) {
        locator.getHandler().sendEmptyMessage(8);
    }
}
