/*
 * Reduces the remote join result to a discussion id for the task's callback, which is read from
 * the task on each delivery.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.RemoteModelWrap;

class JoinGroupsStub extends ListCallback.Stub {
    final JoinGroupsTask task;
    JoinGroupsStub(JoinGroupsTask task) {
        this.task = task;
    }
    @Override
    public void onSuccess(RemoteModelWrap wrap) throws RemoteException {
        if (this.task.callback == null) return;
        // A missing wrap, a missing model or a model that is not a Discussion reaches the callback
        // as a successful null id, not as an error.
        if (wrap == null || wrap.getModel() == null || !(wrap.getModel() instanceof Discussion)) {
            this.task.callback.onSuccess((String) null);
        } else {
            Discussion object = (Discussion) wrap.getModel();
            this.task.callback.onSuccess(object.getId());
        }
    }
    @Override
    public void onFailure(int errorCode) throws RemoteException {
        IMClient.ResultCallback callback = this.task.callback;
        if (callback != null) {
            // Failures go to onFailure with the raw code, not through onError with a mapped
            // ErrorCode.
            callback.onFailure(errorCode);
        }
    }
}
