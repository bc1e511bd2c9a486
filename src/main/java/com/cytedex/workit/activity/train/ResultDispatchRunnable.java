/*
 * Runnable holding an activity and a BaseVo; run passes both to
 * CaptureActivity_.accessSuperShowResult when invoked.
 */
package com.cytedex.workit.activity.train;

import com.cytedex.rest.domain.core.BaseVo;

class ResultDispatchRunnable implements Runnable {
    private final CaptureActivity_ activity_;
    private final BaseVo vo;

    ResultDispatchRunnable(CaptureActivity_ activity, BaseVo vo) {
        activity_ = activity;
        this.vo = vo;
    }

    @Override
    public void run() {
        CaptureActivity_.accessSuperShowResult(activity_, vo);
    }

}
