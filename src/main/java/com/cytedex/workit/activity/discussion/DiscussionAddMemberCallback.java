package com.cytedex.workit.activity.discussion;

import com.cytedex.workit.utils.UiHelper;

import io.rong.imlib.Re;

class DiscussionAddMemberCallback extends Re.r {
    final DiscussionCreateOrgActivity owner;

    DiscussionAddMemberCallback(DiscussionCreateOrgActivity owner) {
        this.owner = owner;
    }

    @Override
    public void b() {
        UiHelper.getInstance().showToast(this.owner, "成员已添加", false);
        // Reloads the member list so selectedMembers matches the discussion after the add.
        this.owner.fetchDiscussionMembers(this.owner.discussionId);
    }

    @Override
    public void a(Re.l error) {
    }
}
