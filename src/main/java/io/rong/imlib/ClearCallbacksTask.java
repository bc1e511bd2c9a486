/*
 * Sends a clearCallbacks request for one target id through the client's handler, with a
 * ClearCallbacksStub carrying the result back to the same callback. A missing handler and a
 * RemoteException both end as IPC_DISCONNECT on the callback.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ClearCallbacksTask implements Runnable {
    final String targetId;
    final IMClient.ActionCallback callback;
    final IMClient client;
    ClearCallbacksTask(IMClient client, IMClient.ActionCallback callback, String targetId) {
        this.client = client;
        this.callback = callback;
        this.targetId = targetId;
    }
    @Override
    public void run() {
        // This is checked before the try, so a disconnected client fails at once and no stub is
        // built.
        if (client.handler == null) {
            IMClient.CompletionCallback callback = this.callback;
            if (callback != null) {
                callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
            return;
        }
        try {
            // The outcome reaches the callback through the stub, not through this method's return.
            client.handler.clearCallbacks(this.targetId, new ClearCallbacksStub(this));
        } catch (RemoteException err) {
            err.printStackTrace();
            IMClient.CompletionCallback callback = this.callback;
            if (callback != null) {
                callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        }
    }
}
