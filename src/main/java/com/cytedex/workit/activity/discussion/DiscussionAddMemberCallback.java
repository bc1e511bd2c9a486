/*
 * Handles the reply to adding members to an existing discussion. Success and failure each show
 * their own toast. Both then re-fetch the discussion's member list, so the checked rows follow the
 * server's list whatever the outcome.
 */
package com.cytedex.workit.activity.discussion;

import com.cytedex.workit.utils.UiHelper;

import io.rong.imlib.RongIMClient;

class DiscussionAddMemberCallback extends RongIMClient.OperationCallback {
    final DiscussionCreateOrgActivity owner;

    DiscussionAddMemberCallback(DiscussionCreateOrgActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        UiHelper.getInstance().showToast(this.owner, "成员已添加", false);
        this.owner.fetchDiscussionMembers(this.owner.discussionId);
    }

    @Override
    public void onError(RongIMClient.ErrorCode error) {
        UiHelper.getInstance().showToast(this.owner, "添加成员失败", false);
        this.owner.fetchDiscussionMembers(this.owner.discussionId);
    }
}
