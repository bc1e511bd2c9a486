/*
 * Runnable that delivers an error code to the owning StringCallbackDispatcher's listener through
 * onFailure; a RemoteException from that call is printed and not rethrown.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ClientFailureTask implements Runnable {
    ClientFailureTask(StringCallbackDispatcher ownerDispatcher, int code) {
        this.owner = ownerDispatcher;
        this.errorCode = code;
    }

    @Override
    public void run() {
        try {
            this.owner.listener.onFailure(this.errorCode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    final StringCallbackDispatcher owner;
    final int errorCode;
}
