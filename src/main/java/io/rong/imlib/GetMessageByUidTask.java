/*
 * Looks up a single message by uid synchronously through the client's handler and passes the
 * Message, which may be null, straight to the callback's onSuccess.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Message;

class GetMessageByUidTask implements Runnable {
    final IMClient client;
    final String uid;
    final IMClient.ResultCallback callback;
    GetMessageByUidTask(IMClient client, IMClient.ResultCallback callback, String uid) {
        this.client = client;
        this.callback = callback;
        this.uid = uid;
    }
    @Override
    public void run() {
        try {
            // With no callback the lookup is not made at all.
            if (this.callback == null) return;
            if (client.handler == null) {
                this.callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            Message msg = client.handler.getMessageByUid(this.uid);
            this.callback.onSuccess(msg);
        } catch (RemoteException err) {
            // The exception is printed only; the callback receives neither success nor error in
            // this case.
            err.printStackTrace();
        }
    }
}
