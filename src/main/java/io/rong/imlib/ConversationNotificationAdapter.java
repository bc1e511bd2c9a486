/*
 * Adapts a native notification-status result into ChatRoomCallback calls and turns the raw status
 * int into a NotificationStatus value.
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

class ConversationNotificationAdapter
  implements NativeObject.NotificationStatusCallback
{
  final NativeBridge bridge;
  final NativeBridge.ChatRoomCallback callback;
  
  ConversationNotificationAdapter(NativeBridge paramNativeBridge, NativeBridge.ChatRoomCallback paramChatRoomCallback)
  {
    this.bridge = paramNativeBridge;
    this.callback = paramChatRoomCallback;
  }
  
  @Override
  public void onResult(int paramInt1, int paramInt2)
  {
    if (this.callback == null) {
      return;
    }
    // Code 0 means success. A status of 100 reports DO_NOT_DISTURB's value, and any other status
    // (for example 0) reports NOTIFY's. A nonzero code goes to onError unchanged.
    if (paramInt1 == 0) {
      this.callback.onSuccess((paramInt2 == 100 ? Conversation.NotificationStatus.DO_NOT_DISTURB : Conversation.NotificationStatus.NOTIFY).getValue());
    } else {
      this.callback.onError(paramInt1);
    }
  }
}
