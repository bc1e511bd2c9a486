/*
 * Sends a clearOf request for a conversation type and target id through the client's handler,
 * passing the type as its integer value. With no handler the request is skipped without notice,
 * and a RemoteException is only printed; there is no callback to report either case.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Conversation;

class ClearOfTask implements Runnable {
    final IMClient client;
    final Conversation.ConversationType conversation;
    final String targetId;
    ClearOfTask(IMClient client, Conversation.ConversationType conversation, String targetId) {
        this.client = client;
        this.conversation = conversation;
        this.targetId = targetId;
    }
    @Override
    public void run() {
        if (client.handler == null) return;
        try {
            client.handler.clearOf(this.conversation.getValue(), this.targetId);
        } catch (RemoteException err) {
            err.printStackTrace();
        }
    }
}
