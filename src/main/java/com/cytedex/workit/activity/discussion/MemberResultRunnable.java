package com.cytedex.workit.activity.discussion;

import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;

/**
 * Holds a friend search page until run, then passes it to MailActivity_.accessSuperOnFriendsLoaded.
 */
class MemberResultRunnable implements Runnable {

    final MailActivity_ activity;

    final WorkerFriendSearchPageVo result;

    MemberResultRunnable(MailActivity_ activity, WorkerFriendSearchPageVo result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        MailActivity_.accessSuperOnFriendsLoaded(activity, result);
    }
}
