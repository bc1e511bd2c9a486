/*
 * Connection callback for a customer-service target. Success is ignored. On an error it inserts a
 * local information notification, with fixed text, into the CUSTOMER_SERVICE conversation for that
 * target id.
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.message.InformationNotificationMessage;

class CustomerServiceCallback extends IMClient.ConnectCallback {
    final IMClient client;
    final String targetId;

    CustomerServiceCallback(IMClient client, String targetId) {
        this.client = client;
        this.targetId = targetId;
    }

    @Override // io.rong.imlib.IMClient.ConnectCallback
    public void onComplete(Integer o) {
    }

    @Override // io.rong.imlib.IMClient.ConnectCallback
    public void onError(Integer o, IMClient.ErrorCode code) {
        // The error code is not examined, so every failure inserts the same notification message.
        this.client.insertMessage(Conversation.ConversationType.CUSTOMER_SERVICE, this.targetId, "rong", InformationNotificationMessage.create("无人工在线"), null);
    }
}
