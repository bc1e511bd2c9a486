/*
 * Requests conversation metadata over IPC for a type and target id. It registers a
 * ForwardingCallback that posts each later event to IMClient.mainHandler for the
 * ConversationMetaCallback. When the handler is null no request is sent, and a RemoteException is
 * only printed.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Conversation;

class ConversationCallTask implements Runnable {
    final IMClient client;
    final Conversation.ConversationType conversationType;
    final String targetId;
    final IMClient.ConversationMetaCallback callback;

    ConversationCallTask(IMClient client, Conversation.ConversationType conversationType, String targetId, IMClient.ConversationMetaCallback callback) {
        this.client = client;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        IHandler h = this.client.libHandler;
        if (h != null) {
            try {
                // The ForwardingCallback keeps this task, and reads its callback field each time
                // an event arrives.
                h.requestConversationMeta(this.conversationType.getValue(), this.targetId, new ForwardingCallback(this));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
