/*
 * Checks through the IPC handler whether a conversation of the given type and target id exists.
 * The answer is passed to the ResultCallback, boxed as a Boolean. With no handler, or when the
 * call throws RemoteException, the callback gets IPC_DISCONNECT instead.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Conversation;

class ConnectedBooleanQueryTask implements Runnable {
    final IMClient client;
    final IMClient.ResultCallback callback;
    final Conversation.ConversationType conversationType;
    final String targetId;

    ConnectedBooleanQueryTask(IMClient client, IMClient.ResultCallback callback, Conversation.ConversationType conversationType, String targetId) {
        this.client = client;
        this.callback = callback;
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    @Override // java.lang.Runnable
    public void run() {
        boolean ret;
        // A null handler ends the task before any remote call, and only a non-null callback is
        // told IPC_DISCONNECT.
        IHandler h = this.client.libHandler;
        if (h == null) {
            if (this.callback != null) {
                this.callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            return;
        }
        try {
            ret = h.hasConversation(this.conversationType.getValue(), this.targetId);
            if (this.callback != null) {
                this.callback.onSuccess(Boolean.valueOf(ret));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        }
    }
}
