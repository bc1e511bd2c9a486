/*
 * Delivers a progress pair to the adapter's remote listener through onProgress. The stored Integer
 * is unboxed, so it must be non-null. A RemoteException is printed and swallowed.
 */
package io.rong.imlib;

import android.os.RemoteException;

class IntPairRunnable implements Runnable {
    final IntegerCallbackAdapter adapter;
    final Integer value;
    final int secondValue;

    IntPairRunnable(IntegerCallbackAdapter s, Integer integer, int i) {
        this.adapter = s;
        this.value = integer;
        this.secondValue = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            this.adapter.listener.onProgress(this.value.intValue(), this.secondValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
