/*
 * Delivers a native error code to the ConnectionListener held by the owning
 * ConnectionTokenCallback. A RemoteException from the listener is printed and not retried.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ConnectionErrorTask implements Runnable {
    final ConnectionTokenCallback owner;
    final int errorCode;
    ConnectionErrorTask(ConnectionTokenCallback owner, int errorCode) {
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
