/*
 * Looks up one conversation by type and target id through the client's IHandler, then delivers it
 * to an optional ResultCallback, or delivers IPC_DISCONNECT instead. The handler is read once into
 * a local, so the null check and the call use the same reference.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Conversation;

class ConversationFetchTask implements Runnable {
    ConversationFetchTask(IMClient ownerClient, IMClient.ResultCallback result, Conversation.ConversationType conversationType, String targetId) {
        this.owner = ownerClient;
        this.callback = result;
        this.type = conversationType;
        this.id = targetId;
    }

    @Override
    public void run() {
        IHandler handler = this.owner.handler;
        // No bound service: report IPC_DISCONNECT if a callback was given, then stop.
        if (handler == null) {
            if (this.callback != null) {
                this.callback.deliverError(IMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            return;
        }
        try {
            // The type enum crosses the binder as its int value; whatever conversation comes back,
            // null included, is delivered as is.
            Conversation conversation = handler.getConversation(this.type.getValue(), this.id);
            if (this.callback != null) {
                this.callback.deliverResult(conversation);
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
    final String id;
}
