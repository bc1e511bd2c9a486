/*
 * Runnable that calls onComplete on the owning ResultDispatcher's IOperationCallback, printing any
 * RemoteException. ResultDispatcher posts it on success.
 */
package io.rong.imlib;

import android.os.RemoteException;

class SuccessTask implements Runnable {
    SuccessTask(ResultDispatcher ownerDispatcher) {
        this.owner = ownerDispatcher;
    }

    @Override
    public void run() {
        try {
            this.owner.callback.onComplete();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    final ResultDispatcher owner;
}
