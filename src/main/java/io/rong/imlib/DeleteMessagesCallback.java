/*
 * Lets a thread waiting on a CountDownLatch collect a Boolean delete result. A non-null success
 * value is written to the shared ResultHolder, and both callback paths count the latch down so the
 * waiter is released. The holder should be read only after the latch opens.
 */
package io.rong.imlib;

import java.util.concurrent.CountDownLatch;

import io.rong.common.FileLogger;

class DeleteMessagesCallback
  extends IMClient.BaseCallback<Boolean>
{
  final IMClient client;
  final IMClient.ResultCallback.ResultHolder resultHolder;
  final CountDownLatch latch;
  
  DeleteMessagesCallback(IMClient paramIMClient, IMClient.ResultCallback.ResultHolder paramResultHolder, CountDownLatch paramCountDownLatch)
  {
    this.client = paramIMClient;
    this.resultHolder = paramResultHolder;
    this.latch = paramCountDownLatch;
  }
  
  /**
   * A null result is only logged and leaves the holder's prior value in place. The countdown still
   * happens.
   */
  @Override
  public void onSuccess(Boolean paramBoolean)
  {
    if (paramBoolean != null) {
      this.resultHolder.value = paramBoolean;
    } else {
      FileLogger.logError(this, "deleteMessages", "deleteMessages is failure!");
    }
    this.latch.countDown();
  }
  
  /**
   * The error code is ignored, so the waiter sees the holder unchanged.
   */
  @Override
  public void onError(IMClient.ErrorCode paramErrorCode)
  {
    this.latch.countDown();
  }
}
