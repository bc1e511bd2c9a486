/*
 * Finishes the submitted-days query from NewWorkSummaryActivity.checkSubmittedDays. Loading is
 * dismissed either way, and only a success reaches handleDaysLoaded, so a failure shows nothing
 * and leaves the screen as it was.
 */
package com.cytedex.workit.activity.work;

import com.cytedex.rest.domain.page.JobDayPageVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class JobDayCallback extends JsonCallback<JobDayPageVo> {
    final NewWorkSummaryActivity activity;

    JobDayCallback(NewWorkSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JobDayPageVo page) {
        this.activity.dismissLoading();
        this.activity.handleDaysLoaded(page);
    }

    @Override
    public void handleFailure(BaseVo vo) {
        this.activity.dismissLoading();
    }
}
