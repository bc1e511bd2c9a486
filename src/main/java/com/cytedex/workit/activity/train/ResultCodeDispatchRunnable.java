/*
 * Runnable holding an activity, a BaseVo and an Integer; run passes all three to
 * CaptureActivity_.accessSuperShowResultWithCode, deferring the call until someone runs it.
 */
package com.cytedex.workit.activity.train;

import com.cytedex.rest.domain.core.BaseVo;

class ResultCodeDispatchRunnable implements Runnable {
    private final CaptureActivity_ activity_;
    private final BaseVo vo;
    private final Integer value;

    ResultCodeDispatchRunnable(CaptureActivity_ activity, BaseVo vo, Integer value) {
        activity_ = activity;
        this.vo = vo;
        this.value = value;
    }

    @Override
    public void run() {
        CaptureActivity_.accessSuperShowResultWithCode(activity_, vo, value);
    }

}
