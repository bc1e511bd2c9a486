/*
 * Binder callback created by ConnectedIntCallTask. An int result is converted with
 * IMClient.ResultCode.fromValue before it reaches the task's ResultCallback, and an error code
 * goes to onFail. Both are skipped when the callback is null.
 */
package io.rong.imlib;

import android.os.RemoteException;

class IntResultCallback extends IIntegerCallback.Stub {
    final ConnectedIntCallTask task;

    IntResultCallback(ConnectedIntCallTask task) {
        this.task = task;
    }

    @Override // io.rong.imlib.IIntegerCallback
    public void onResult(int value) throws RemoteException {
        if (this.task.callback != null) {
            // The raw int is not passed on; only the ResultCode that fromValue maps it to reaches
            // onSuccess.
            this.task.callback.onSuccess(IMClient.ResultCode.fromValue(value));
        }
    }

    @Override // io.rong.imlib.IIntegerCallback
    public void onFailure(int errorCode) throws RemoteException {
        if (this.task.callback != null) {
            this.task.callback.onFail(errorCode);
        }
    }
}
