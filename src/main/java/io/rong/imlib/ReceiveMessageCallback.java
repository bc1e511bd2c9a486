/*
 * Result callback that forwards each successfully received message to the static
 * IMClient.messageListener with 0 as second argument, and does nothing on error or when no
 * listener is set.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * 收到消息后通知消息监听
 */
class ReceiveMessageCallback extends IMClient.ResultCallback<Message> {

    final ClientContext client;

    ReceiveMessageCallback(ClientContext client) {
        this.client = client;
    }

    @Override
    public void onError(IMClient.ErrorCode errorCode) {
    }

    @Override
    public void onSuccess(Message message) {
        if (IMClient.messageListener != null) {
            IMClient.messageListener.onReceived(message, 0);
        }
    }
}
