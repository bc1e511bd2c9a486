package io.rong.imlib;

import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;

/**
 * Writes the server time into out[0] and releases the latch, also when the service is unbound or
 * the call fails (out[0] then stays as it was). The one-element array lets the waiting thread read
 * the value once the latch opens.
 */
class FetchTimeTask implements Runnable {
    FetchTimeTask(IMClient ownerClient, long[] timestampHolder, CountDownLatch latch) {
        this.owner = ownerClient;
        this.out = timestampHolder;
        this.latch = latch;
    }

    @Override
    public void run() {
        if (this.owner.handler != null) {
            try {
                this.out[0] = IMClient.clientHolder.handler.getServerTime();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        this.latch.countDown();
    }

    final IMClient owner;
    final long[] out;
    final CountDownLatch latch;
}
