/*
 * ActionCallback for a receipt status update. On success it passes the stored Message to the
 * static IMClient.receiptListener if one is set; on failure it only logs, and the listener hears
 * nothing.
 */
package io.rong.imlib;

import io.rong.common.FileLogger;
import io.rong.imlib.model.Message;

class MessageReceiptCallback extends IMClient.ActionCallback {
    MessageReceiptCallback(ClientContext ownerContext, Message messageRef) {
        this.owner = ownerContext;
        this.message = messageRef;
    }

    @Override
    public void onError(IMClient.ErrorCode errorCode) {
        FileLogger.logError(this, "RongIMClient : updateMessageReceiptStatus", "fail");
    }

    @Override
    public void onSuccess() {
        if (IMClient.receiptListener != null) {
            IMClient.receiptListener.onReceiptUpdated(this.message);
        }
    }

    final ClientContext owner;
    final Message message;
}
