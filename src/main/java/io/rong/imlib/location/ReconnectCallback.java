/*
 * Like the connect callback, sends empty message 7 to the locator's handler on success, but 9
 * instead of 8 on error; its arguments are not passed on.
 */
package io.rong.imlib.location;

import io.rong.imlib.NativeBridge;

/**
 * 说明: 状态回调
 */
class ReconnectCallback implements NativeBridge.ProgressCallback<Integer> {

    final GpsLocator locator;

    ReconnectCallback(GpsLocator locator) {
        this.locator = locator;
    }

    @Override
    public void onSuccess(Integer gps) {
        locator.getHandler().sendEmptyMessage(7);
    }

    @Override
    public void onError(Integer gps, int errorCode) {
        locator.getHandler().sendEmptyMessage(9);
    }
}
