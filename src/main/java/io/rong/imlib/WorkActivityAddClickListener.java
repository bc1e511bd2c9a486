/*
 * Delivers a native error code to the IOperationCallback of the owning WorkActivityInitTask when
 * run from its handler. The code is forwarded unchanged and a RemoteException is only printed.
 */
package io.rong.imlib;

import android.os.RemoteException;

class WorkActivityAddClickListener implements Runnable {
    final WorkActivityInitTask owner;
    final int errorCode;
    WorkActivityAddClickListener(WorkActivityInitTask owner, int errorCode) {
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
