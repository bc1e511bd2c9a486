/*
 * Binder-side receiver for the subscribeWithLevel request sent by GetConversationTask. It converts
 * the returned long into a NotificationStatus, or a failure code into an ErrorCode, for the task's
 * callback.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Conversation;

class GetConversationCallback
  extends ILongCallback.Stub
{
  final GetConversationTask task;
  
  GetConversationCallback(GetConversationTask paramGetConversationTask)
  {
    this.task = paramGetConversationTask;
  }
  
  @Override
  public void onSuccess(long paramLong)
    throws RemoteException
  {
    // The long is cast to int before lookup, so values outside the int range wrap. The callback is
    // read from the task at delivery time.
    if (this.task.callback != null) {
      this.task.callback.onCallback(Conversation.NotificationStatus.fromValue((int)paramLong));
    }
  }
  
  @Override
  public void onFailure(int paramInt)
    throws RemoteException
  {
    if (this.task.callback != null) {
      this.task.callback.onFail(IMClient.ErrorCode.fromCode(paramInt));
    }
  }
}
