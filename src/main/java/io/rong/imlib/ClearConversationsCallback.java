/*
 * Bridges an asynchronous clearConversations result to a thread waiting on a CountDownLatch. The
 * outcome is written into the shared holder, and the latch is counted down on both paths, so the
 * waiting thread is released on error too.
 */
package io.rong.imlib;

import io.rong.common.FileLogger;

import java.util.concurrent.CountDownLatch;

class ClearConversationsCallback extends IMClient.BaseCallback<Boolean> {
    final CountDownLatch latch;
    final IMClient client;
    final IMClient.ResultCallback.ResultHolder holder;
    ClearConversationsCallback(IMClient client, IMClient.ResultCallback.ResultHolder holder, CountDownLatch latch) {
        this.client = client;
        this.holder = holder;
        this.latch = latch;
    }
    @Override
    public void onSuccess(Boolean result) {
        if (result != null) {
            // Only a non-null result is stored; on null or error the holder keeps the value it
            // already had.
            this.holder.value = result;
        } else {
            FileLogger.logError(this, "clearConversations", "clearConversations is failure!");
        }
        this.latch.countDown();
    }
    @Override
    public void onError(IMClient.ErrorCode errorCode) {
        this.latch.countDown();
    }
}
