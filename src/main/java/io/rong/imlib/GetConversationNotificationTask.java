/*
 * Asks the remote service through subscribeWithCallback for one conversation's notification
 * status. The answer arrives later on a GetConversationNotificationCallback, which reads this
 * task's callback field. run only sends the request. A null service or a RemoteException while
 * sending reports IPC_DISCONNECT at once, and any later result or failure comes back through the
 * binder stub.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Conversation;

class GetConversationNotificationTask
  implements Runnable
{
  final IMClient client;
  final IMClient.ResultCallback callback;
  final Conversation.ConversationType conversationType;
  final String targetId;
  
  GetConversationNotificationTask(IMClient paramIMClient, IMClient.ResultCallback paramResultCallback, Conversation.ConversationType paramConversationType, String paramString)
  {
    this.client = paramIMClient;
    this.callback = paramResultCallback;
    this.conversationType = paramConversationType;
    this.targetId = paramString;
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
      // The type is sent as its int value. A null conversationType would throw
      // NullPointerException here, and the RemoteException catch does not handle it.
      localIRemoteService.subscribeWithCallback(this.conversationType.getValue(), this.targetId, new GetConversationNotificationCallback(this));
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
