package com.cytedex.workit.activity.discussion;

import com.cytedex.rest.domain.core.BaseVo;

/**
 * Captures the activity and vo when constructed. run() hands both to accessSuperHandleResponse
 * unchanged.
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
        FriendMessageHandleActivity_.accessSuperHandleResponse(this.activity, this.vo);
    }

}
