/*
 * Passes a captured error code to the owning HandlerResultCallback's callback when run. The code
 * is forwarded unchanged and a RemoteException is only printed.
 */
package io.rong.imlib;

import android.os.RemoteException;

class HandlerFailureTask implements Runnable {
    final HandlerResultCallback owner;
    final int errorCode;
    HandlerFailureTask(HandlerResultCallback owner, int errorCode) {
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
