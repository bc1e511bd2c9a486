/*
 * Turns each native incoming message into a Message with parsed content and offers it to listeners
 * in order. The bridge's receiveListener gets it first. The delegate given at construction sees it
 * only when that listener is absent or returns false.
 */
package io.rong.imlib;

import io.rong.common.FileLogger;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UnknownMessage;

class MessageReceiveListener extends NativeObject.MessageReceiver {

    final NativeBridge owner;
    final NativeBridge.MessageListener listener;

    MessageReceiveListener(NativeBridge ownerBridge, NativeBridge.MessageListener delegate) {
        this.owner = ownerBridge;
        this.listener = delegate;
    }

    @Override
    public void onReceived(NativeObject.NativeMessage nativeMessage, int flags) {
        boolean result;
        Message msg = new Message(nativeMessage);
        msg.setContent(NativeBridge.parseMessageContent(nativeMessage.getContentType(), nativeMessage.getContentData(), msg));
        // Messages whose content parses to UnknownMessage are logged and dropped before any
        // listener sees them.
        if (msg.getContent() instanceof UnknownMessage) {
            FileLogger.logError(this, "setOnReceiveMessageListener", "onReceived: UnknownMessage!");
            return;
        }
        FileLogger.logDebug(this, "setOnReceiveMessageListener", "onReceived: type = " + msg.getMessageType());
        if (this.owner.receiveListener != null) {
            result = this.owner.receiveListener.onReceived(msg, flags);
        } else {
            result = false;
        }
        // A true return from the bridge's listener marks the message as handled and stops it here.
        if (this.listener != null && !result) {
            this.listener.onReceived(msg, flags);
        }
    }
}
