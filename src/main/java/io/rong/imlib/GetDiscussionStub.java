/*
 * Receives the remote discussion lookup result and unwraps it into a Discussion for the task's
 * ResultCallback.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.RemoteModelWrap;

class GetDiscussionStub extends ListCallback.Stub {
    final GetDiscussionTask task;
    GetDiscussionStub(GetDiscussionTask task) {
        this.task = task;
    }
    @Override
    public void onSuccess(RemoteModelWrap wrap) throws RemoteException {
        if (this.task.callback == null) return;
        // A missing wrap, a missing model or a model of another type is reported as a successful
        // null result rather than an error, so receivers must handle null.
        if (wrap == null || wrap.getModel() == null || !(wrap.getModel() instanceof Discussion)) {
            this.task.callback.onSuccess((Object) null);
        } else {
            Discussion object = (Discussion) wrap.getModel();
            this.task.callback.onSuccess(object);
        }
    }
    @Override
    public void onFailure(int errorCode) throws RemoteException {
        IMClient.ResultCallback callback = this.task.callback;
        if (callback != null) {
            // The raw failure code is mapped to an ErrorCode with fromCode before it reaches the
            // callback.
            callback.onError(IMClient.ErrorCode.fromCode(errorCode));
        }
    }
}
