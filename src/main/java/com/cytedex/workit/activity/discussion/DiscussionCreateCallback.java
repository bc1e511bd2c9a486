/*
 * Handles the reply to creating a discussion. On success it stores the new id, so later finish
 * clicks add members instead of creating again. It then asks whether to keep adding and refreshes
 * the cached discussion. On error it shows a retry toast.
 */
package com.cytedex.workit.activity.discussion;

import com.cytedex.workit.utils.UiHelper;

import io.rong.imlib.RongIMClient;

class DiscussionCreateCallback extends RongIMClient.CreateDiscussionCallback {
    final DiscussionCreateOrgActivity owner;

    DiscussionCreateCallback(DiscussionCreateOrgActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String discussionId) {
        this.owner.discussionId = discussionId;
        UiHelper.getInstance().showToast(this.owner, "创建群组成功！您可以拉人了。", false);
        this.owner.showCreateSuccessDialog();
        this.owner.fetchDiscussionInfo(this.owner.discussionId);
    }

    @Override
    public void onError(RongIMClient.ErrorCode error) {
        this.owner.hasPermissions();
    }
}
