/*
 * Wraps a profile list in a RemoteModelWrap and delivers it to the owner's ListCallback when run,
 * printing any RemoteException.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.PublicServiceProfileList;
import io.rong.imlib.model.RemoteModelWrap;

class PublicServiceProfileListTask implements Runnable {
    final PublicServiceProfileListCallback owner;
    final PublicServiceProfileList profiles;
    PublicServiceProfileListTask(PublicServiceProfileListCallback owner, PublicServiceProfileList profiles) {
        this.owner = owner;
        this.profiles = profiles;
    }
    @Override
    public void run() {
        // The list is wrapped even when null, so the callback always receives a wrap object here.
        // PublicServiceProfileTask, by contrast, sends null for a null profile.
        RemoteModelWrap wrap = new RemoteModelWrap(this.profiles);
        try {
            owner.callback.onSuccess(wrap);
        } catch (RemoteException err) {
            err.printStackTrace();
        }
    }
}
