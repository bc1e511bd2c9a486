/*
 * Approval-flow reply handler for AddLevelActivity: it always dismisses the loading indicator
 * first, then passes a success to onApproversLoaded or toasts the failure message.
 */
package com.cytedex.workit.activity.billapply;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.leave.LeavePeopleBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class LeavePeopleCallback extends JsonCallback<LeavePeopleBean> {
    final AddLevelActivity activity;

    LeavePeopleCallback(AddLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(LeavePeopleBean response) {
        activity.dismissLoading();
        activity.onApproversLoaded(response);
    }

    @Override
    public void handleFailure(BaseVo failure) {
        activity.dismissLoading();
        ToastUtils.showShort(failure.getMsg());
    }
}
