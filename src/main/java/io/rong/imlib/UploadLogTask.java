/*
 * Sends an uploadLog request for one target id through the client's handler, with UploadLogStub
 * reporting the result to the ActionCallback. A missing handler and a RemoteException both end as
 * IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;

class UploadLogTask implements Runnable {
    final String targetId;
    final IMClient.ActionCallback callback;
    final IMClient client;
    UploadLogTask(IMClient client, IMClient.ActionCallback callback, String targetId) {
        this.client = client;
        this.callback = callback;
        this.targetId = targetId;
    }
    @Override
    public void run() {
        // Checked before the try, so no stub is built and no request is made when disconnected.
        if (client.handler == null) {
            IMClient.CompletionCallback callback = this.callback;
            if (callback != null) {
                callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
            return;
        }
        try {
            client.handler.uploadLog(this.targetId, new UploadLogStub(this));
        } catch (RemoteException err) {
            // The exception is printed, then reported with the same code as the missing-handler
            // case.
            err.printStackTrace();
            IMClient.CompletionCallback callback = this.callback;
            if (callback != null) {
                callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        }
    }
}
