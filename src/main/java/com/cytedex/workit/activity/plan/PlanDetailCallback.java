/*
 * Delivers the plan-detail response to PlanDetailActivity: both outcomes dismiss the loading
 * indicator, success binds the parsed PlanDetailBean, and failure shows the server message in a
 * toast.
 */
package com.cytedex.workit.activity.plan;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.model.plan.PlanDetailBean;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class PlanDetailCallback extends JsonCallback<PlanDetailBean> {
    final PlanDetailActivity activity;

    PlanDetailCallback(PlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(PlanDetailBean planDetailBean) {
        activity.dismissLoading();
        activity.bindPlanDetail(planDetailBean);
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        activity.dismissLoading();
        ToastUtils.showShort(baseVo.getMsg());
    }
}
