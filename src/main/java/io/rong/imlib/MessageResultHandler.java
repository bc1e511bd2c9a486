/*
 * Adapts a native message-result callback to ChatRoomCallback and reports the stored message's id
 * on success.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

class MessageResultHandler
  implements NativeObject.MessageResultCallback
{
  final NativeBridge bridge;
  final NativeBridge.ChatRoomCallback callback;
  final Message message;
  
  MessageResultHandler(NativeBridge paramNativeBridge, NativeBridge.ChatRoomCallback paramChatRoomCallback, Message paramMessage)
  {
    this.bridge = paramNativeBridge;
    this.callback = paramChatRoomCallback;
    this.message = paramMessage;
  }
  
  @Override
  public void onResult(int paramInt, String paramString, long paramLong)
  {
    if (this.callback == null) {
      return;
    }
    // Only the code decides the outcome. The string and long from the native side are ignored, and
    // success reports the id of the Message captured at construction.
    if (paramInt == 0) {
      this.callback.onSuccess(this.message.getMessageId());
    } else {
      this.callback.onError(paramInt);
    }
  }
}
