/*
 * Tells the client's customServiceCallback that the service switched to human mode; nothing
 * happens once that callback has been cleared to null.
 */
package io.rong.imlib;

import io.rong.imlib.model.CustomServiceMode;

class HumanModeTask implements Runnable {
    HumanModeTask(ClientContext ownerContext) {
        this.owner = ownerContext;
    }

    @Override
    public void run() {
        if (this.owner.client.customServiceCallback != null) {
            this.owner.client.customServiceCallback.onModeChanged(CustomServiceMode.CUSTOM_SERVICE_MODE_HUMAN);
        }
    }

    final ClientContext owner;
}
