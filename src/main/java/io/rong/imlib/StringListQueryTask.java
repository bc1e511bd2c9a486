/*
 * Registers a StringResultCallback through IHandler.setReconnectListener; that callback later
 * splits the string result into lines for the StringListCallback. If the handler is null, or the
 * registration throws RemoteException, the callback gets IPC_DISCONNECT straight away.
 */
package io.rong.imlib;

import android.os.RemoteException;

class StringListQueryTask implements Runnable {
    final IMClient client;
    final IMClient.StringListCallback callback;

    StringListQueryTask(IMClient client, IMClient.StringListCallback callback) {
        this.client = client;
        this.callback = callback;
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
            h.setReconnectListener(new StringResultCallback(this));
        } catch (RemoteException ignored) {
            ignored.printStackTrace();
            if (this.callback != null) {
                this.callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        }
    }
}
