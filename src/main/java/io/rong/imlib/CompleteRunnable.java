/*
 * Reports success to the remote IOperationCallback of the ResultCallbackAdapter that posted it. A
 * RemoteException is printed and swallowed.
 */
package io.rong.imlib;

import android.os.RemoteException;

class CompleteRunnable implements Runnable {
    final ResultCallbackAdapter adapter;

    CompleteRunnable(ResultCallbackAdapter s) {
        this.adapter = s;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            this.adapter.callback.onComplete();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
