package com.cytedex.workit.activity.discussion;

import com.cytedex.rest.domain.core.BaseVo;

/**
 * Holds the activity and the server reply so access$2900 can run later as a Runnable.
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
        VerificationFriendActivity_.access$2900(this.activity, this.vo);
    }
}
