/*
 * Forwards completion or failure of uploadLog to the task's CompletionCallback, read from the task
 * on each call. A null callback drops the result; error codes pass unchanged.
 */
package io.rong.imlib;

import android.os.RemoteException;

class UploadLogStub extends IOperationCallback.Stub {
    final UploadLogTask task;
    UploadLogStub(UploadLogTask task) {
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
