package com.cytedex.workit.activity.discussion;

import com.cytedex.workit.utils.UiHelper;

import io.rong.imlib.RongIMClient;

/**
 * Only onSuccess updates the name view; both show a toast. onError shows a failure toast, so a
 * failed rename leaves the old name with a message.
 */
class RenameDiscussionCallback extends RongIMClient.OperationCallback {

    final DiscussionAdminActivity activity;

    final String newName;

    RenameDiscussionCallback(DiscussionAdminActivity activity, String newName) {
        this.activity = activity;
        this.newName = newName;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        UiHelper.getInstance().showToast(activity, "修改群聊名称失败", false);
    }

    @Override
    public void onSuccess() {
        activity.nameView.setText(newName);
        UiHelper.getInstance().showToast(activity, "修改群聊名称成功", false);
    }
}
