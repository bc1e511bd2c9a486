package com.cytedex.workit.activity.discussion;

import com.cytedex.rest.domain.core.BaseVo;

/**
 * Captures the activity and vo when constructed. run() hands both to access$2900 unchanged.
 */
class VoPostRunnable
        implements Runnable {
    final FriendMessageHandleActivity_ activity;
    final BaseVo vo;

    VoPostRunnable(FriendMessageHandleActivity_ activity, BaseVo vo) {
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    public void run() {
        FriendMessageHandleActivity_.access$2900(this.activity, this.vo);
    }

}
