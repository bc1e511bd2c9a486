/*
 * Looks up a message by its integer id through the IPC handler and passes it to the
 * ResultCallback. A null handler and a RemoteException both produce IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Message;

class MessageQueryTask implements Runnable {
    final IMClient client;
    final IMClient.ResultCallback callback;
    final int messageId;

    MessageQueryTask(IMClient client, IMClient.ResultCallback callback, int messageId) {
        this.client = client;
        this.callback = callback;
        this.messageId = messageId;
    }

    @Override // java.lang.Runnable
    public void run() {
        Message msg = null;
        IHandler h = this.client.libHandler;
        if (h == null) {
            if (this.callback != null) {
                this.callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            return;
        }
        try {
            // The result is not checked, so whatever getMessageById returns, null included, is
            // reported through onSuccess.
            msg = h.getMessageById(this.messageId);
            if (this.callback != null) {
                this.callback.onSuccess(msg);
            }
        } catch (RemoteException ignored) {
            ignored.printStackTrace();
            if (this.callback != null) {
                this.callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        }
    }
}
