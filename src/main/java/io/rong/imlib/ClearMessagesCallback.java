/*
 * Turns an asynchronous Boolean result into a value that a thread blocked on a CountDownLatch can
 * read. A non-null success value is stored in the shared ResultHolder. Both onSuccess and onError
 * count the latch down, so the waiter wakes on either outcome. The waiter should read the holder
 * only after the latch opens.
 */
package io.rong.imlib;

import java.util.concurrent.CountDownLatch;

import io.rong.common.FileLogger;

class ClearMessagesCallback
  extends IMClient.BaseCallback<Boolean>
{
  final IMClient client;
  final IMClient.ResultCallback.ResultHolder resultHolder;
  final CountDownLatch latch;
  
  ClearMessagesCallback(IMClient paramIMClient, IMClient.ResultCallback.ResultHolder paramResultHolder, CountDownLatch paramCountDownLatch)
  {
    this.client = paramIMClient;
    this.resultHolder = paramResultHolder;
    this.latch = paramCountDownLatch;
  }
  
  /**
   * A null result is logged, and the holder keeps whatever value it held before. The countdown
   * still runs, so the waiter is released either way.
   */
  @Override
  public void onSuccess(Boolean paramBoolean)
  {
    if (paramBoolean != null) {
      this.resultHolder.value = paramBoolean;
    } else {
      FileLogger.logError(this, "clearMessages", "clearMessages is failure!");
    }
    this.latch.countDown();
  }
  
  /**
   * The error code is dropped, so the waiter sees the holder's earlier value.
   */
  @Override
  public void onError(IMClient.ErrorCode paramErrorCode)
  {
    this.latch.countDown();
  }
}
