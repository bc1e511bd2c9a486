/*
 * Handles the response to an approval post from PlanDetailActivity. Success dismisses loading,
 * shows a toast and refetches the plan by planId so the approver states update; failure dismisses
 * loading and shows the server message.
 */
package com.cytedex.workit.activity.plan;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class SubmitCallback extends JsonCallback {
    final PlanDetailActivity activity;

    SubmitCallback(PlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object baseVo) {
        // JsonCallback is used raw, so the value arrives as Object and is cast to BaseVo.
        this.onSubmitSuccess((BaseVo) baseVo);
    }

    public void onSubmitSuccess(BaseVo baseVo) {
        activity.dismissLoading();
        ToastUtils.showShort("提交成功");
        activity.loadPlanDetail(activity.planId);
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        activity.dismissLoading();
        ToastUtils.showShort(baseVo.getMsg());
    }
}
