/*
 * Calls IHandler.leaveGroup with a target id and a secondary id, passing a CompletionCallback that
 * relays the later completion or error code to the ActionCallback. If the handler is null, or the
 * call throws RemoteException, the callback gets IPC_DISCONNECT immediately.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ConnectedTwoArgCallTask implements Runnable {
    final IMClient client;
    final IMClient.ActionCallback callback;
    final String targetId;
    final String secondaryId;

    ConnectedTwoArgCallTask(IMClient client, IMClient.ActionCallback callback, String targetId, String secondaryId) {
        this.client = client;
        this.callback = callback;
        this.targetId = targetId;
        this.secondaryId = secondaryId;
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
            // Both ids are passed in the order the task was built with, and the callback is
            // constructed with this task so it can read its callback field.
            h.leaveGroup(this.targetId, this.secondaryId, new CompletionCallback(this));
        } catch (RemoteException ignored) {
            ignored.printStackTrace();
            if (this.callback != null) {
                this.callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        }
    }
}
