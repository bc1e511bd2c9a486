/*
 * Sends a list to IHandler.invokeWithList with a BatchCallbackAdapter wrapping this task, so the
 * service's reply comes back through that adapter. An unbound handler or a RemoteException reports
 * IPC_DISCONNECT through notifyError on the optional ActionCallback.
 */
package io.rong.imlib;

import android.os.RemoteException;

import java.util.List;

class ListCallbackTask implements Runnable {
    ListCallbackTask(IMClient ownerClient, IMClient.ActionCallback result, List ids) {
        this.owner = ownerClient;
        this.callback = result;
        this.list = ids;
    }

    @Override
    public void run() {
        IHandler handler = this.owner.handler;
        if (handler == null) {
            if (this.callback != null) {
                this.callback.notifyError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        } else {
            try {
                // The raw-typed list is handed over as given.
                handler.invokeWithList(this.list, new BatchCallbackAdapter(this));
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
    final List list;
}
