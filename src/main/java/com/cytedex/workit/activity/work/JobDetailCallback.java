/*
 * Network callback for a job-detail request. Both outcomes hide the details activity's loading
 * indicator first; success passes the JobVo to showJob, and failure shows the server's message in
 * a short toast.
 */
package com.cytedex.workit.activity.work;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.vo.JobVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class JobDetailCallback extends JsonCallback<JobVo> {

    final WorkSummaryDetailsActivity activity;

    JobDetailCallback(WorkSummaryDetailsActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleSuccess(JobVo job) {
        activity.dismissLoading();

        activity.showJob(job);
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        activity.dismissLoading();
        ToastUtils.showShort(baseVo.getMsg());
    }
}
