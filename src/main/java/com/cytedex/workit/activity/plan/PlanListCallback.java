/*
 * Handles a plan-list page response for PlanListActivity. Both outcomes dismiss the loading
 * indicator; success passes the parsed page to onPlanListLoaded, while failure shows the server
 * message and, unlike success, calls finishLoading on the list.
 */
package com.cytedex.workit.activity.plan;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.model.plan.PlanListBean;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class PlanListCallback extends JsonCallback<PlanListBean> {
    final PlanListActivity list;

    PlanListCallback(PlanListActivity list) {
        this.list = list;
    }

    @Override
    public void handleSuccess(PlanListBean planListBean) {
        this.list.dismissLoading();
        this.list.onPlanListLoaded(planListBean);

    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        this.list.dismissLoading();
        ToastUtils.showShort(baseVo.getMsg());
        this.list.finishLoading();
    }
}
