/*
 * Handles a JobSimplePageVo response for a WorkSummaryActivity. Both outcomes dismiss the loading
 * indicator first. Success hands the page to onPageLoaded, while failure shows the BaseVo's
 * message in a short toast.
 */
package com.cytedex.workit.activity.work;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.page.JobSimplePageVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class WorkDetailsCallback extends JsonCallback<JobSimplePageVo> {

    WorkDetailsCallback(WorkSummaryActivity owner) {
        this.owner = owner;
    }

    private final WorkSummaryActivity owner;

    @Override
    public void handleSuccess(JobSimplePageVo result) {
        owner.dismissLoading();
        owner.onPageLoaded(result);
    }

    @Override
    public void handleFailure(BaseVo vo) {
        owner.dismissLoading();
        ToastUtils.showShort(vo.getMsg());
    }
}
