/*
 * Forwards the outcome of the remote clearCallbacks call to the task's callback. The callback is
 * read from the task at delivery time; when it is null the result is dropped and error codes pass
 * unchanged.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ClearCallbacksStub extends IOperationCallback.Stub {
    final ClearCallbacksTask task;
    ClearCallbacksStub(ClearCallbacksTask task) {
        this.task = task;
    }
    @Override
    public void onComplete() throws RemoteException {
        IMClient.CompletionCallback callback = this.task.callback;
        if (callback != null) {
            callback.onComplete();
        }
    }
    @Override
    public void onFailure(final int code) throws RemoteException {
        IMClient.CompletionCallback callback = this.task.callback;
        if (callback != null) {
            callback.onFailure(code);
        }
    }
}
