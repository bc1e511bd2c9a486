/*
 * Sends one string to IHandler.invokeWithString with a VoidCallbackAdapter2, which routes the
 * service's reply to this task's optional ActionCallback. An unbound handler or a RemoteException
 * reports IPC_DISCONNECT through notifyError.
 */
package io.rong.imlib;

import android.os.RemoteException;

class StringCallTask implements Runnable {
    StringCallTask(IMClient ownerClient, IMClient.ActionCallback result, String data) {
        this.owner = ownerClient;
        this.callback = result;
        this.value = data;
    }

    @Override
    public void run() {
        // Read once so the null check and the call use the same reference.
        IHandler handler = this.owner.handler;
        if (handler == null) {
            if (this.callback != null) {
                this.callback.notifyError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        } else {
            try {
                handler.invokeWithString(this.value, new VoidCallbackAdapter2(this));
            } catch (RemoteException e) {
                e.printStackTrace();
                if (this.callback != null) {
                    this.callback.notifyError(IMClient.ErrorCode.IPC_DISCONNECT);
                }
            }
        }
    }

    final IMClient owner;
    final IMClient.ActionCallback callback;
    final String value;
}
