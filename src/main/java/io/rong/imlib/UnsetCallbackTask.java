/*
 * Asks the client's handler to unset a named callback for a target id, shortening the name first,
 * and lets UnsetCallbackStub report the result. The handler receives targetId before the name,
 * while the constructor takes the name first.
 */
package io.rong.imlib;

import android.os.RemoteException;
import android.text.TextUtils;

class UnsetCallbackTask implements Runnable {
    final String name;
    final String targetId;
    final IMClient.ActionCallback callback;
    final IMClient client;
    UnsetCallbackTask(IMClient client, IMClient.ActionCallback callback, String name, String targetId) {
        this.client = client;
        this.callback = callback;
        this.name = name;
        this.targetId = targetId;
    }
    @Override
    public void run() {
        // A missing handler fails at once with IPC_DISCONNECT and nothing is sent.
        if (client.handler == null) {
            IMClient.CompletionCallback callback = this.callback;
            if (callback != null) {
                callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
            return;
        }
        try {
            // Names longer than 40 characters are cut to 39.
            String truncatedName = this.name;
            // For example, a 50-character name is sent as characters 0 to 38 and a name of exactly
            // 40 is sent whole. Null or empty names skip the check and are sent as is.
            if (!TextUtils.isEmpty(this.name) && this.name.length() > 40) {
                truncatedName = this.name.substring(0, 39);
            }
            client.handler.unsetCallback(this.targetId, truncatedName, new UnsetCallbackStub(this));
        } catch (RemoteException err) {
            // The exception is printed and then reported as IPC_DISCONNECT.
            err.printStackTrace();
            if (this.callback != null) {
                this.callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        }
    }
}
