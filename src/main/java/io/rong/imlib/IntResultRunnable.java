/*
 * Passes the stored Integer, unboxed, to the adapter listener's onResult, so the value must be
 * non-null. A RemoteException is printed and swallowed.
 */
package io.rong.imlib;

import android.os.RemoteException;

class IntResultRunnable implements Runnable {
    final IntegerCallbackAdapter adapter;
    final Integer value;

    IntResultRunnable(IntegerCallbackAdapter s, Integer integer) {
        this.adapter = s;
        this.value = integer;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            this.adapter.listener.onResult(this.value.intValue());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
