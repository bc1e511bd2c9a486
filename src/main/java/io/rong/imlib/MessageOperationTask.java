/*
 * Sets a message's received status through IHandler.setMessageReceivedStatus and delivers the
 * boxed boolean outcome to an optional ResultCallback. A missing handler or a RemoteException
 * yields IPC_DISCONNECT, and with no callback both end silently.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Message;

class MessageOperationTask implements Runnable {
    MessageOperationTask(IMClient ownerClient, IMClient.ResultCallback result, int flags, Message.ReceivedStatus targetMessage) {
        this.owner = ownerClient;
        this.callback = result;
        this.type = flags;
        this.message = targetMessage;
    }

    @Override
    public void run() {
        // Read once so the null check and the call use the same reference.
        IHandler handler = this.owner.handler;
        if (handler == null) {
            if (this.callback != null) {
                this.callback.deliverError(IMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            return;
        }
        try {
            // The ReceivedStatus crosses the binder as its getFlag int, after the stored int.
            boolean result = handler.setMessageReceivedStatus(this.type, this.message.getFlag());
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
    final Message.ReceivedStatus message;
}
