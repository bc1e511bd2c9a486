/*
 * Receives the page of existing job-day plans and hands it to the add-summary activity, or shows
 * the server's error message.
 */
package com.cytedex.workit.activity.summary;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.page.JobDayPageVo;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class JobDayPageCallback extends JsonCallback<JobDayPageVo> {
    final AddSummaryActivity activity;

    JobDayPageCallback(AddSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JobDayPageVo vo) {
        // Loading is dismissed before the hand-off, so handleExistingPlans runs with the indicator
        // already gone; the failure path also dismisses it.
        activity.dismissLoading();
        activity.handleExistingPlans(vo);
    }

    @Override
    public void handleFailure(BaseVo vo) {
        activity.dismissLoading();
        ToastUtils.showShort(vo.getMsg());
    }
}
