/*
 * Calls IHandler.setMessageExtra with the stored int and string and delivers the boxed boolean
 * reply to an optional ResultCallback. A missing handler or a RemoteException is reported as
 * IPC_DISCONNECT, and with no callback both cases end silently.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ConversationIntTask implements Runnable {
    ConversationIntTask(IMClient ownerClient, IMClient.ResultCallback result, int conversationType, String conversationId) {
        this.owner = ownerClient;
        this.callback = result;
        this.type = conversationType;
        this.value = conversationId;
    }

    @Override
    public void run() {
        IHandler handler = this.owner.handler;
        if (handler == null) {
            if (this.callback != null) {
                this.callback.deliverError(IMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            return;
        }
        try {
            // The int goes first and the string second, matching the type and value fields set by
            // the constructor.
            boolean result = handler.setMessageExtra(this.type, this.value);
            if (this.callback != null) {
                this.callback.deliverResult(Boolean.valueOf(result));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.deliverError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        }
    }

    final IMClient owner;
    final IMClient.ResultCallback callback;
    final int type;
    final String value;
}
