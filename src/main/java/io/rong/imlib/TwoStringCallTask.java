/*
 * Sends two strings to IHandler.invokeWithStrings along with a ConversationCallbackAdapter, which
 * reports the service's completion or failure to this task's optional ActionCallback. A missing
 * handler or a RemoteException yields IPC_DISCONNECT through notifyError.
 */
package io.rong.imlib;

import android.os.RemoteException;

class TwoStringCallTask implements Runnable {
    TwoStringCallTask(IMClient ownerClient, IMClient.ActionCallback result, String targetId, String message) {
        this.owner = ownerClient;
        this.callback = result;
        this.conversationId = targetId;
        this.extra = message;
    }

    @Override
    public void run() {
        IHandler handler = this.owner.handler;
        if (handler == null) {
            if (this.callback != null) {
                this.callback.notifyError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        } else {
            try {
                // Arguments go in the order conversationId, then extra.
                handler.invokeWithStrings(this.conversationId, this.extra, new ConversationCallbackAdapter(this));
            } catch (RemoteException e) {
                e.printStackTrace();
                if (this.callback != null) {
                    this.callback.notifyError(IMClient.ErrorCode.IPC_DISCONNECT);
                }
            }
        }
    }

    final IMClient owner;
    final IMClient.ActionCallback callback;
    final String conversationId;
    final String extra;
}
