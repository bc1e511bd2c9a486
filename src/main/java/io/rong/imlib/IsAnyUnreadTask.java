/*
 * Asks the client's handler whether any conversation of the given types has unread messages, and
 * returns the answer as a Boolean to the ResultCallback. The enum types are converted to their
 * integer values because the handler call is given an int array.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Conversation;

class IsAnyUnreadTask implements Runnable {
    final IMClient client;
    final IMClient.ResultCallback callback;
    final Conversation.ConversationType[] conversations;
    IsAnyUnreadTask(IMClient client, IMClient.ResultCallback callback, Conversation.ConversationType[] conversations) {
        this.client = client;
        this.callback = callback;
        this.conversations = conversations;
    }
    @Override
    public void run() {
        if (client.handler == null) {
            IMClient.ResultCallback callback = this.callback;
            if (callback != null) {
                callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
            return;
        }
        try {
            // The array keeps input order. For example, two types whose getValue() returns 1 and 3
            // become {1, 3}, and an empty input sends an empty array.
            int[] typeArray = new int[this.conversations.length];
            int idx = 0;
            for (Conversation.ConversationType c : this.conversations) {
                typeArray[idx] = c.getValue();
                idx++;
            }
            // The call is synchronous, so the answer is delivered within this run.
            boolean result = client.handler.isAnyUnread(typeArray);
            if (this.callback != null) {
                this.callback.onSuccess(Boolean.valueOf(result));
            }
        } catch (RemoteException err) {
            // The exception is not printed; it is reported only as IPC_DISCONNECT, the same code
            // used when no handler exists.
            IMClient.ResultCallback callback = this.callback;
            if (callback != null) {
                callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        }
    }
}
