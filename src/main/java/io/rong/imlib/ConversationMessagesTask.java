/*
 * Fetches one page of history messages for a single conversation from the remote service and hands
 * the list to the result callback. A Conversation is rebuilt from the stored type and target id,
 * and count and offset go to getHistoryMessages unchanged. A missing service and a RemoteException
 * both become IPC_DISCONNECT. The callback may be null throughout.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

class ConversationMessagesTask
  implements Runnable
{
  final IMClient client;
  final Conversation.ConversationType conversationType;
  final String targetId;
  final IMClient.ResultCallback callback;
  final int count;
  final int offset;
  
  ConversationMessagesTask(IMClient paramIMClient, Conversation.ConversationType paramConversationType, String paramString, IMClient.ResultCallback paramResultCallback, int paramInt1, int paramInt2)
  {
    this.client = paramIMClient;
    this.conversationType = paramConversationType;
    this.targetId = paramString;
    this.callback = paramResultCallback;
    this.count = paramInt1;
    this.offset = paramInt2;
  }
  
  @Override
  public void run()
  {
    Conversation localConversation = new Conversation();
    localConversation.setConversationType(this.conversationType);
    localConversation.setTargetId(this.targetId);
    // The field is read once into a local, so the null check and the remote call use the same
    // reference even if the client's field changes between them.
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
      // The returned list is passed on as is, null or empty included.
      List<Message> localList = localIRemoteService.getHistoryMessages(localConversation, this.count, this.offset);
      if (this.callback != null) {
        this.callback.onCallback(localList);
      }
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
