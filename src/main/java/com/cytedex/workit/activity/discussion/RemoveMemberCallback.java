/*
 * Result of removeMemberFromDiscussion: success reloads the discussion so the member cloud
 * updates, and failure shows a retry toast through the UI-thread showMessage.
 */
package com.cytedex.workit.activity.discussion;

import io.rong.imlib.RongIMClient;

class RemoveMemberCallback extends RongIMClient.OperationCallback {

    final DiscussionAdminActivity activity;

    RemoveMemberCallback(DiscussionAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        activity.showMessage("移除失败,重试一次!");
    }

    @Override
    public void onSuccess() {
        activity.loadDiscussionInfo(activity.discussionId);
    }
}
