/*
 * Calls IHandler.unregisterListener for a target id, with a CompletionCallbackB that relays the
 * later outcome to the ActionCallback. A null handler, or a RemoteException thrown by the call,
 * reports IPC_DISCONNECT to that callback right away.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ConnectedStringCallTask implements Runnable {
    final IMClient client;
    final IMClient.ActionCallback callback;
    final String targetId;

    ConnectedStringCallTask(IMClient client, IMClient.ActionCallback callback, String targetId) {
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
            // Success and remote errors are reported later through CompletionCallbackB, not here.
            h.unregisterListener(this.targetId, new CompletionCallbackB(this));
        } catch (RemoteException ignored) {
            ignored.printStackTrace();
            if (this.callback != null) {
                this.callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        }
    }
}
