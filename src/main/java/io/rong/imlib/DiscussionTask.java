/*
 * Wraps a Discussion in a RemoteModelWrap and passes it to the owning DiscussionTarget's callback
 * through onSuccess. A RemoteException is printed and dropped. The wrap is built when the task
 * runs, just before the call.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.RemoteModelWrap;

class DiscussionTask implements Runnable {
    DiscussionTask(DiscussionTarget ownerTarget, Discussion discussionData) {
        this.owner = ownerTarget;
        this.discussion = discussionData;
    }

    @Override
    public void run() {
        RemoteModelWrap wrap = new RemoteModelWrap(this.discussion);
        try {
            this.owner.callback.onSuccess(wrap);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    final DiscussionTarget owner;
    final Discussion discussion;
}
