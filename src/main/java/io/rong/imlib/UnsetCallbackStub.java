/*
 * Forwards completion or failure of unsetCallback to the task's CompletionCallback, read from the
 * task on each call. A null callback drops the result; error codes pass unchanged.
 */
package io.rong.imlib;

import android.os.RemoteException;

class UnsetCallbackStub extends IOperationCallback.Stub {
    final UnsetCallbackTask task;
    UnsetCallbackStub(UnsetCallbackTask task) {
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
    public void onFailure(int error) throws RemoteException {
        IMClient.CompletionCallback callback = this.task.callback;
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
