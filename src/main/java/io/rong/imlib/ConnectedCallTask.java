/*
 * Calls IHandler.connectWith for a target id, passing a ConnectCompletionCallback built with this
 * task so it can reach the task's ActionCallback. Failures that happen during the call itself, a
 * null handler or a RemoteException, report IPC_DISCONNECT directly.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ConnectedCallTask implements Runnable {
    final IMClient client;
    final IMClient.ActionCallback callback;
    final String targetId;

    ConnectedCallTask(IMClient client, IMClient.ActionCallback callback, String targetId) {
        this.client = client;
        this.callback = callback;
        this.targetId = targetId;
    }

    @Override // java.lang.Runnable
    public void run() {
        IHandler h = this.client.libHandler;
        if (h == null) {
            if (this.callback != null) {
                this.callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            return;
        }
        try {
            // This returns once the request is handed over; any later outcome arrives through the
            // ConnectCompletionCallback, not here.
            h.connectWith(this.targetId, new ConnectCompletionCallback(this));
        } catch (RemoteException ignored) {
            ignored.printStackTrace();
            if (this.callback != null) {
                this.callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        }
    }
}
