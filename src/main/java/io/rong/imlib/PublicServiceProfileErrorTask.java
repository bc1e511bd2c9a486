/*
 * Reports a native error code to the ListCallback of the owning BaseWorkDetailsActivity once run
 * from its handler. The code is passed unchanged and a RemoteException is only printed.
 */
package io.rong.imlib;

import android.os.RemoteException;

class PublicServiceProfileErrorTask implements Runnable {
    final BaseWorkDetailsActivity owner;
    final int errorCode;
    PublicServiceProfileErrorTask(BaseWorkDetailsActivity owner, int errorCode) {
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
