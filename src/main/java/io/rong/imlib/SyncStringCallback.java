/*
 * Lets a thread block for a string result: onSuccess stores the value in holder and counts the
 * latch down, while onError only counts it down, so the waiter is released either way and finds
 * holder.value unchanged on error.
 */
package io.rong.imlib;

import java.util.concurrent.CountDownLatch;

/**
 * 同步等待字符串结果的回调
 */
class SyncStringCallback extends IMClient.SyncCallback<String> {

    final IMClient client;
    final IMClient.ResultCallback.ResultHolder holder;
    final CountDownLatch latch;

    SyncStringCallback(
            IMClient client, IMClient.ResultCallback.ResultHolder holder, CountDownLatch latch) {
        this.client = client;
        this.holder = holder;
        this.latch = latch;
    }

    @Override
    public void onSuccess(String value) {
        holder.value = value;
        latch.countDown();
    }

    @Override
    public void onError(IMClient.ErrorCode errorCode) {
        latch.countDown();
    }
}
