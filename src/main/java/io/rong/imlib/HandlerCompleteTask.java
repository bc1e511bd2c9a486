/*
 * Signals completion to the owning HandlerResultCallback's callback when run, printing a
 * RemoteException instead of propagating it.
 */
package io.rong.imlib;

import android.os.RemoteException;

class HandlerCompleteTask implements Runnable {
    final HandlerResultCallback owner;
    HandlerCompleteTask(HandlerResultCallback owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        try {
            owner.callback.onComplete();
        } catch (RemoteException err) {
            err.printStackTrace();
        }
    }
}
