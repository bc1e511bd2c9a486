/*
 * Binder-side receiver for the subscribeWithCallback request sent by
 * GetConversationNotificationTask. It maps a long result to a NotificationStatus, or an int
 * failure to an ErrorCode, and hands either to the task's callback.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.common.FileLogger;
import io.rong.imlib.model.Conversation;

class GetConversationNotificationCallback
  extends ILongCallback.Stub
{
  final GetConversationNotificationTask task;
  
  GetConversationNotificationCallback(GetConversationNotificationTask paramGetConversationNotificationTask)
  {
    this.task = paramGetConversationNotificationTask;
  }
  
  @Override
  public void onSuccess(long paramLong)
    throws RemoteException
  {
    // The value is narrowed to int before NotificationStatus.fromValue, so only its low 32 bits
    // matter.
    if (this.task.callback != null) {
      this.task.callback.onCallback(Conversation.NotificationStatus.fromValue((int)paramLong));
    }
  }
  
  @Override
  public void onFailure(int paramInt)
    throws RemoteException
  {
    // The raw failure code is logged before conversion, and the log is written even when the task
    // has no callback.
    FileLogger.logInfo(this, "getConversationNotificationStatus-------", "----------ipc  onFailure--------" + "errorCode:" + paramInt);
    if (this.task.callback != null) {
      this.task.callback.onFail(IMClient.ErrorCode.fromCode(paramInt));
    }
  }
}
