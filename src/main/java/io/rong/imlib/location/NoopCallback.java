/*
 * Chat room callback whose success and error methods both have empty bodies, so any result handed
 * to it is dropped.
 */
package io.rong.imlib.location;

import io.rong.imlib.NativeBridge;

class NoopCallback implements NativeBridge.ChatRoomCallback<Integer> {

    final GpsLocator locator;

    NoopCallback(GpsLocator locator) {
        this.locator = locator;
    }

    @Override
    public void onError(int i) {

    }

    @Override
    public void onSuccess(Integer integer) {

    }
}
