/*
 * Posted by ResultCallbackAdapter.onError. It delivers the stored error code to the adapter's
 * remote IOperationCallback.onFailure, and prints and swallows any RemoteException.
 */
package io.rong.imlib;

import android.os.RemoteException;

class FailureRunnable implements Runnable {
    final ResultCallbackAdapter adapter;
    final int code;

    FailureRunnable(ResultCallbackAdapter s, int i) {
        this.adapter = s;
        this.code = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            this.adapter.callback.onFailure(this.code);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
