/*
 * Builds a Conversation carrying only a type and a target id, passes it to
 * IHandler.handleConversation and delivers the boolean outcome, boxed, to an optional
 * ResultCallback. An unbound handler and a RemoteException both produce IPC_DISCONNECT instead of
 * a result, and with no callback both end silently.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Conversation;

class ConversationFlagTask implements Runnable {
    ConversationFlagTask(IMClient ownerClient, Conversation.ConversationType conversationType, String conversationId, IMClient.ResultCallback result) {
        this.owner = ownerClient;
        this.type = conversationType;
        this.targetId = conversationId;
        this.callback = result;
    }

    @Override
    public void run() {
        // The Conversation is filled before the handler check, so it is built even when no call
        // follows.
        Conversation conversation = new Conversation();
        conversation.setConversationType(this.type);
        conversation.setTargetId(this.targetId);
        // Read once so the null check and the call use the same reference.
        IHandler handler = this.owner.handler;
        if (handler == null) {
            if (this.callback != null) {
                this.callback.deliverError(IMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            return;
        }
        try {
            boolean result = handler.handleConversation(conversation);
            if (this.callback != null) {
                this.callback.deliverResult(Boolean.valueOf(result));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.deliverError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        }
    }

    final IMClient owner;
    final IMClient.ResultCallback callback;
    final Conversation.ConversationType type;
    final String targetId;
}
