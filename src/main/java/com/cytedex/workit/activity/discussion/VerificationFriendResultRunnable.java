package com.cytedex.workit.activity.discussion;

import com.cytedex.rest.domain.core.BaseVo;

/**
 * Holds the activity and the server reply so accessSuperOnFriendRequestResult can run later as a
 * Runnable.
 */
class VerificationFriendResultRunnable implements Runnable {
    final VerificationFriendActivity_ activity;
    final BaseVo vo;

    VerificationFriendResultRunnable(VerificationFriendActivity_ activity, BaseVo vo) {
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    public void run() {
        VerificationFriendActivity_.accessSuperOnFriendRequestResult(this.activity, this.vo);
    }
}
