package com.cytedex.workit.activity.discussion;

import io.rong.imlib.RongIMClient;

/**
 * The activity finishes only in onSuccess. onError is empty, so a failed exit keeps the screen open
 * and shows nothing.
 */
class ExitCallback extends RongIMClient.OperationCallback {

    final DiscussionAdminActivity activity;

    ExitCallback(DiscussionAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }

    @Override
    public void onSuccess() {
        activity.finish();
    }
}
