/*
 * Runnable that passes an error code to the owning StringCallbackAdapter's callback through
 * onFailure, printing rather than rethrowing any RemoteException.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ConversationFailureTask implements Runnable {
    ConversationFailureTask(StringCallbackAdapter ownerAdapter, int code) {
        this.owner = ownerAdapter;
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

    final StringCallbackAdapter owner;
    final int errorCode;
}
