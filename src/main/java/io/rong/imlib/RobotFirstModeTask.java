/*
 * Tells the client's customServiceCallback that the service switched to robot-first mode; nothing
 * happens once that callback has been cleared to null.
 */
package io.rong.imlib;

import io.rong.imlib.model.CustomServiceMode;

class RobotFirstModeTask implements Runnable {
    RobotFirstModeTask(ClientContext ownerContext) {
        this.owner = ownerContext;
    }

    @Override
    public void run() {
        if (this.owner.client.customServiceCallback != null) {
            this.owner.client.customServiceCallback.onModeChanged(CustomServiceMode.CUSTOM_SERVICE_MODE_ROBOT_FIRST);
        }
    }

    final ClientContext owner;
}
