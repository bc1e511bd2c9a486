/*
 * Tells the client's customServiceCallback that no service is available; nothing happens once that
 * callback has been cleared to null.
 */
package io.rong.imlib;

import io.rong.imlib.model.CustomServiceMode;

class NoServiceModeTask implements Runnable {
    NoServiceModeTask(ClientContext ownerContext) {
        this.owner = ownerContext;
    }

    @Override
    public void run() {
        if (this.owner.client.customServiceCallback != null) {
            this.owner.client.customServiceCallback.onModeChanged(CustomServiceMode.CUSTOM_SERVICE_MODE_NO_SERVICE);
        }
    }

    final ClientContext owner;
}
