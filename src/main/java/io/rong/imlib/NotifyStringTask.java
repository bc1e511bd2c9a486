/*
 * Delivers a string result to the owning StringCallbackAdapter's callback through onResult. A
 * RemoteException or a NullPointerException, such as one from a null callback, is printed instead
 * of thrown.
 */
package io.rong.imlib;

import android.os.RemoteException;

class NotifyStringTask implements Runnable {
    NotifyStringTask(StringCallbackAdapter ownerAdapter, String resultString) {
        this.owner = ownerAdapter;
        this.value = resultString;
    }

    @Override
    public void run() {
        try {
            this.owner.callback.onResult(this.value);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    final StringCallbackAdapter owner;
    final String value;
}
