/*
 * Calls IHandler.setUploadListener for a target id with an IntResultCallback built on this task.
 * That callback later converts the int result to IMClient.ResultCode for the ResultCallback. A
 * null handler, or a RemoteException during the call, reports IPC_DISCONNECT at once.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ConnectedIntCallTask implements Runnable {
    final IMClient client;
    final IMClient.ResultCallback callback;
    final String targetId;

    ConnectedIntCallTask(IMClient client, IMClient.ResultCallback callback, String targetId) {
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
            // Only the registration happens here; results reach the ResultCallback later through
            // IntResultCallback.
            h.setUploadListener(this.targetId, new IntResultCallback(this));
        } catch (RemoteException ignored) {
            ignored.printStackTrace();
            if (this.callback != null) {
                this.callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        }
    }
}
