/*
 * Runnable that builds a Discussion from name plus the discussion name, current user id and member
 * ids held by activity, wraps it in a RemoteModelWrap and reports it as success.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.RemoteModelWrap;

class LevelBaseActivity implements Runnable {

    final PhotoPickerActivity activity;
    final String name;

    LevelBaseActivity(PhotoPickerActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void run() {
        Discussion discussion = new Discussion(name, activity.discussionName, activity.client.currentUserId, true, activity.memberIds);
        RemoteModelWrap modelWrap = new RemoteModelWrap(discussion);
        try {
            // A RemoteException here is only printed, so nothing else learns that delivery failed.
            activity.callback.onSuccess(modelWrap);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
