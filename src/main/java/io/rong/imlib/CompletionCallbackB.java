/*
 * Binder callback that ConnectedStringCallTask passes to IHandler.unregisterListener. It relays
 * the remote completion, or the error code, to the task's ActionCallback. Both events are dropped
 * when that callback is null.
 */
package io.rong.imlib;

import android.os.RemoteException;

class CompletionCallbackB extends IOperationCallback.Stub {
    final ConnectedStringCallTask task;

    CompletionCallbackB(ConnectedStringCallTask task) {
        this.task = task;
    }

    @Override // io.rong.imlib.IOperationCallback
    public void onComplete() throws RemoteException {
        if (this.task.callback != null) {
            this.task.callback.onCallback();
        }
    }

    @Override // io.rong.imlib.IOperationCallback
    public void onFailure(int errorCode) throws RemoteException {
        if (this.task.callback != null) {
            this.task.callback.onFail(errorCode);
        }
    }
}
