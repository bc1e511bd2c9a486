package io.rong.imlib;

import io.rong.common.FileLogger;

import java.util.concurrent.CountDownLatch;

/**
 * Latch-based callback for a blocking setMessageReceivedStatus call. A non-null result is written
 * to the shared ResultHolder, then the latch is released so the waiting thread can read it.
 */
class ReceivedStatusCallback extends IMClient.BaseCallback<Boolean> {
    ReceivedStatusCallback(IMClient ownerClient, IMClient.ResultCallback.ResultHolder holderRef, CountDownLatch latch) {
        this.owner = ownerClient;
        this.holder = holderRef;
        this.latch = latch;
    }

    @Override
    public void onSuccess(Boolean result) {
        // A null result leaves the holder unchanged and is only logged.
        if (result != null) {
            this.holder.value = result;
        } else {
            FileLogger.logError(this, "setMessageReceivedStatus", "setMessageReceivedStatus is failure!");
        }
        this.latch.countDown();
    }

    @Override
    public void onError(IMClient.ErrorCode errorCode) {
        // Errors release the latch as well, so the waiter goes on with the holder's earlier value.
        this.latch.countDown();
    }

    final IMClient owner;
    final IMClient.ResultCallback.ResultHolder holder;
    final CountDownLatch latch;
}
