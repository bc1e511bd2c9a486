/*
 * Binder-side IOperationCallback for a StringCallTask. Completion becomes notifySuccess and
 * failure becomes notifyFailure with the raw code on the task's ActionCallback; both are skipped
 * when that callback is null.
 */
package io.rong.imlib;

import android.os.RemoteException;

class VoidCallbackAdapter2 extends IOperationCallback.Stub {
    VoidCallbackAdapter2(StringCallTask ownerTask) {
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
        if (this.owner.callback != null) {
            this.owner.callback.notifyFailure(errorCode);
        }
    }

    final StringCallTask owner;
}
