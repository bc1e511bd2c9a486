/*
 * Runnable that passes an error code to the owning ResultDispatcher's IOperationCallback through
 * onFailure, printing any RemoteException. ResultDispatcher posts it on its main handler.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ErrorRelayTask implements Runnable {
    ErrorRelayTask(ResultDispatcher ownerDispatcher, int code) {
        this.owner = ownerDispatcher;
        this.errorCode = code;
    }

    @Override
    public void run() {
        try {
            this.owner.callback.onFailure(this.errorCode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    final ResultDispatcher owner;
    final int errorCode;
}
