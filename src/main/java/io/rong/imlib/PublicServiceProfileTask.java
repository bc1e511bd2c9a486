/*
 * Wraps a single public service profile for delivery to the owning BaseWorkDetailsActivity's
 * ListCallback when the task runs on its handler.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.RemoteModelWrap;

class PublicServiceProfileTask implements Runnable {
    final BaseWorkDetailsActivity owner;
    final PublicServiceProfile profile;
    PublicServiceProfileTask(BaseWorkDetailsActivity owner, PublicServiceProfile profile) {
        this.owner = owner;
        this.profile = profile;
    }
    @Override
    public void run() {
        // A null profile is delivered as a null wrap rather than as a wrap around null.
        RemoteModelWrap wrap = this.profile != null ? new RemoteModelWrap(this.profile) : null;
        try {
            owner.callback.onSuccess(wrap);
        } catch (RemoteException err) {
            err.printStackTrace();
        }
    }
}
