package io.rong.imlib;

import android.os.RemoteException;

/**
 * Passes the error code to the target's callback (onFailure). A RemoteException is only printed.
 */
class DiscussionFailureTask implements Runnable {
    DiscussionFailureTask(DiscussionTarget ownerTarget, int code) {
        this.owner = ownerTarget;
        this.errorCode = code;
    }

    @Override
    public void run() {
        try {
            this.owner.callback.onFailure(this.errorCode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    final DiscussionTarget owner;
    final int errorCode;
}
