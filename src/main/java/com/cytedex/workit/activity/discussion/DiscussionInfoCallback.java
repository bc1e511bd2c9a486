/*
 * Handles the result of RongIMClient.getDiscussion for DiscussionAdminActivity: it copies the
 * creator id, name and member ids into the activity's fields and sets the name view and the exit
 * button's label. On a NOT_IN_DISCUSSION error it quits and finishes the activity; other errors
 * are ignored.
 */
package com.cytedex.workit.activity.discussion;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

import java.util.ArrayList;
import java.util.LinkedList;

class DiscussionInfoCallback extends RongIMClient.ResultCallback<Discussion> {

    final DiscussionAdminActivity activity;

    final String discussionId;

    DiscussionInfoCallback(DiscussionAdminActivity activity, String discussionId) {
        this.activity = activity;
        this.discussionId = discussionId;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // The error is matched by its string form.
        if ("NOT_IN_DISCUSSION".equals(errorCode.toString())) {
            activity.quitDiscussion(discussionId);
            activity.finish();
        }
    }

    @Override
    public void onSuccess(Discussion info) {
        activity.ownerId = info.getCreatorId();
        activity.discussionName = info.getName();
        activity.nameView.setText(activity.discussionName);
        // The owner sees 解散群组 (disband); everyone else sees 退出群组 (quit).
        if (activity.ownerId.equals(activity.currentUserId)) {
            activity.exitButton.setText("解散群组");
        } else {
            activity.exitButton.setText("退出群组");
        }
        activity.memberList = (ArrayList<String>) info.getMemberIdList();
        // With no members left, the activity quits the discussion and returns before the adapter
        // is updated.
        if (activity.memberList.size() == 0) {
            activity.quitDiscussion(discussionId);
            return;
        }
        // The adapter receives its own LinkedList copy, not memberList itself.
        activity.memberListCopy = new LinkedList<String>(activity.memberList);
        activity.adapter.setUserIds(activity.memberListCopy);
    }
}
