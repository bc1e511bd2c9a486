/*
 * Forwards completion or failure of a remote operation to the owning ConnectedCallTask's callback.
 * The callback is looked up on each call, a null callback makes the result a no-op, and error
 * codes pass unchanged.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ConnectedCallStub extends IOperationCallback.Stub {
    final ConnectedCallTask task;
    ConnectedCallStub(ConnectedCallTask task) {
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
