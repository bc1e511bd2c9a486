/*
 * Asks the IPC handler held by IMClient whether the conversation given by type, target id,
 * secondary id and extra belongs to the current user. The boolean answer is boxed and delivered
 * through a ResultCallback. A missing handler and a RemoteException both map to IPC_DISCONNECT,
 * and with a null callback the query runs without reporting.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Conversation;

class ConnectedBooleanCallTask implements Runnable {
    final IMClient client;
    final IMClient.ResultCallback callback;
    final Conversation.ConversationType conversationType;
    final String targetId;
    final String secondaryId;
    final String extra;

    ConnectedBooleanCallTask(IMClient client, IMClient.ResultCallback callback, Conversation.ConversationType conversationType, String targetId, String secondaryId, String extra) {
        this.client = client;
        this.callback = callback;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.secondaryId = secondaryId;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public void run() {
        boolean ret;
        // The handler is read once into a local, so the null check and the remote call use the
        // same reference even if the client field changes meanwhile.
        IHandler h = this.client.libHandler;
        if (h == null) {
            if (this.callback != null) {
                this.callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            return;
        }
        try {
            // The conversation type crosses IPC as its int value; a null type would throw here
            // before any remote call.
            ret = h.isCurrentUser(this.conversationType.getValue(), this.targetId, this.secondaryId, this.extra);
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
