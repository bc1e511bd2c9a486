/*
 * Sends a conversation type, target id and NotificationStatus to the remote service through
 * subscribeWithLevel. The outcome comes back asynchronously on a GetConversationCallback, which
 * reports a NotificationStatus or an ErrorCode to this task's callback. A null service or a
 * RemoteException while sending reports IPC_DISCONNECT immediately. The callback may be null.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Conversation;

class GetConversationTask
  implements Runnable
{
  final IMClient client;
  final IMClient.ResultCallback callback;
  final Conversation.ConversationType conversationType;
  final String targetId;
  final Conversation.NotificationStatus status;
  
  GetConversationTask(IMClient paramIMClient, IMClient.ResultCallback paramResultCallback, Conversation.ConversationType paramConversationType, String paramString, Conversation.NotificationStatus paramNotificationStatus)
  {
    this.client = paramIMClient;
    this.callback = paramResultCallback;
    this.conversationType = paramConversationType;
    this.targetId = paramString;
    this.status = paramNotificationStatus;
  }
  
  @Override
  public void run()
  {
    IRemoteService localIRemoteService = this.client.remoteService;
    if (localIRemoteService == null)
    {
      if (this.callback != null) {
        this.callback.onFail(IMClient.ErrorCode.IPC_DISCONNECT);
      }
      return;
    }
    try
    {
      // Type and status travel as int values, so a null for either throws NullPointerException,
      // which the RemoteException catch does not handle. The stub receives this task so that it
      // reports to the same callback.
      localIRemoteService.subscribeWithLevel(this.conversationType.getValue(), this.targetId, this.status.getValue(), new GetConversationCallback(this));
    }
    catch (RemoteException localRemoteException)
    {
      localRemoteException.printStackTrace();
      if (this.callback != null) {
        this.callback.onFail(IMClient.ErrorCode.IPC_DISCONNECT);
      }
    }
  }
}
