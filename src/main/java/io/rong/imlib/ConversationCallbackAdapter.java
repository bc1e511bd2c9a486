/*
 * Binder-side IOperationCallback that forwards completion or failure of a TwoStringCallTask's
 * remote call to that task's ActionCallback. It does nothing when the task was created without a
 * callback.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ConversationCallbackAdapter extends IOperationCallback.Stub {
    ConversationCallbackAdapter(TwoStringCallTask ownerTask) {
        this.owner = ownerTask;
    }

    @Override
    public void onComplete() throws RemoteException {
        if (this.owner.callback != null) {
            this.owner.callback.notifySuccess();
        }
    }

    @Override
    public void onFailure(int errorCode) throws RemoteException {
        // The raw int error code is passed on unchanged through notifyFailure.
        if (this.owner.callback != null) {
            this.owner.callback.notifyFailure(errorCode);
        }
    }

    final TwoStringCallTask owner;
}
