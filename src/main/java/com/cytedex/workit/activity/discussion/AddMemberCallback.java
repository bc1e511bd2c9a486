/*
 * Reports the result of a RongIMClient add-member operation to MailActivity. Either outcome shows
 * a short toast and then reloads the discussion using the activity's current discussionId.
 */
package com.cytedex.workit.activity.discussion;

import android.content.Context;

import com.cytedex.workit.utils.UiHelper;

import io.rong.imlib.RongIMClient;

/**
 * 添加成员的call back
 */
class AddMemberCallback
        extends RongIMClient.OperationCallback {

    final MailActivity activity;

    AddMemberCallback(MailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        UiHelper.getInstance().showToast((Context) activity, "成员已添加", false);
        activity.fetchDiscussion(activity.discussionId);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        UiHelper.getInstance().showToast((Context) activity, "添加成员失败", false);
        // Refetching on error as well brings the checked members back in line with what the server
        // actually holds.
        activity.fetchDiscussion(activity.discussionId);
    }
}
