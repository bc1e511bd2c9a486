/*
 * Delivers an error code to the ListCallback held by the owning PublicServiceProfileListCallback
 * when run. The code is forwarded unchanged and a RemoteException from the callback is only
 * printed.
 */
package io.rong.imlib;

import android.os.RemoteException;

class PublicServiceProfileListFailureTask implements Runnable {
    final PublicServiceProfileListCallback owner;
    final int errorCode;
    PublicServiceProfileListFailureTask(PublicServiceProfileListCallback owner, int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }
    @Override
    public void run() {
        try {
            owner.callback.onFailure(errorCode);
        } catch (RemoteException err) {
            err.printStackTrace();
        }
    }
}
