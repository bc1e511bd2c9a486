/*
 * Delivers the token string received by ConnectionTokenCallback to its ConnectionListener. The
 * string is passed as received, including null, and a RemoteException is only printed.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ConnectionSuccessTask implements Runnable {
    final ConnectionTokenCallback owner;
    final String value;
    ConnectionSuccessTask(ConnectionTokenCallback owner, String value) {
        this.owner = owner;
        this.value = value;
    }
    @Override
    public void run() {
        try {
            owner.callback.onSuccess(value);
        } catch (RemoteException err) {
            err.printStackTrace();
        }
    }
}
