/*
 * Turns the server's discussion into the activity's selection. On success it replaces
 * selectedMembers with a new list of the member ids. If workers are being shown it re-checks them
 * now; otherwise showWorkerList applies the list when workers load.
 */
package com.cytedex.workit.activity.discussion;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

import java.util.LinkedList;

class DiscussionMembersCallback extends RongIMClient.ResultCallback<Discussion> {
    final DiscussionCreateOrgActivity owner;

    DiscussionMembersCallback(DiscussionCreateOrgActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Discussion discussion) {
        this.owner.selectedMembers = new LinkedList(discussion.getMemberIdList());
        if(this.owner.orgListView.getAdapter() == this.owner.workerAdapter) {
            this.owner.workerAdapter.setCheckedIds(this.owner.selectedMembers);
        }

    }

    @Override
    public void onError(RongIMClient.ErrorCode error) {
        "NOT_IN_DISCUSSION".equals(error.toString());
    }
}
