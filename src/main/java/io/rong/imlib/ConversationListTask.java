/*
 * Fetches the conversations of the given types over IPC and hands the list to a ResultCallback.
 * The type enums are converted to ints, in the same order, before the call. A null handler or a
 * RemoteException reports IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Conversation;

import java.util.List;

class ConversationListTask implements Runnable {
    final IMClient client;
    final IMClient.ResultCallback callback;
    final Conversation.ConversationType[] types;

    ConversationListTask(IMClient client, IMClient.ResultCallback callback, Conversation.ConversationType[] types) {
        this.client = client;
        this.callback = callback;
        this.types = types;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Stays null unless the remote call returns. The empty-types branch passes it on as null.
        List<Conversation> lst = null;
        if (this.client.libHandler == null) {
            if (this.callback != null) {
                this.callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        } else if (this.types.length == 0) {
            if (this.callback != null) {
                this.callback.onSuccess(lst);
            }
        } else {
            try {
                // Index i holds types[i].getValue(). Example: a two-element type array becomes a
                // two-int array in the same order.
                int[] tids = new int[this.types.length];
                for (int i = 0; i < this.types.length; i++) {
                    tids[i] = this.types[i].getValue();
                }
                lst = this.client.libHandler.getConversationsByTypes(tids);
                if (this.callback != null) {
                    this.callback.onSuccess(lst);
                }
            } catch (RemoteException ignored) {
                ignored.printStackTrace();
                if (this.callback != null) {
                    this.callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
                }
            }
        }
    }
}
