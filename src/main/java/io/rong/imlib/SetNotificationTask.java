/*
 * Sends a notification status for one target id through the client's handler, with
 * SetNotificationStub carrying the outcome back to the ActionCallback. The status int is passed as
 * given.
 */
package io.rong.imlib;

import android.os.RemoteException;

class SetNotificationTask implements Runnable {
    final IMClient client;
    final String targetId;
    final int status;
    final IMClient.ActionCallback callback;
    SetNotificationTask(IMClient client, IMClient.ActionCallback callback, String targetId, int status) {
        this.client = client;
        this.callback = callback;
        this.targetId = targetId;
        this.status = status;
    }
    @Override
    public void run() {
        // With no handler the callback is told IPC_DISCONNECT at once and no request is made.
        if (client.handler == null) {
            IMClient.CompletionCallback callback = this.callback;
            if (callback != null) {
                callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
            return;
        }
        try {
            client.handler.setNotification(this.targetId, this.status, new SetNotificationStub(this));
        } catch (RemoteException err) {
            // The exception is printed and then reported as IPC_DISCONNECT, the same code as the
            // missing-handler case, so the callback cannot tell the two apart.
            err.printStackTrace();
            IMClient.CompletionCallback callback = this.callback;
            if (callback != null) {
                callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        }
    }
}
