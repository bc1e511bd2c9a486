/*
 * Progress callback that drops every result, as both onSuccess and onError have empty bodies.
 */
package io.rong.imlib.location;

import io.rong.imlib.NativeBridge;

/**
 * 说明: 无操作
 */
class NoopProgressCallback implements NativeBridge.ProgressCallback<Integer> {

    final GpsLocator locator;

    NoopProgressCallback(GpsLocator locator) {
        this.locator = locator;
    }

    @Override
    public void onSuccess(Integer integer) {

    }

    @Override
    public void onError(Integer integer, int i) {

    }
}
