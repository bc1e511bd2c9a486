/*
 * Leave submission reply handler: it dismisses the loading indicator, then passes a success to
 * onSubmitResult through handleBaseVo, or toasts the failure message.
 */
package com.cytedex.workit.activity.billapply;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class LeaveSubmitCallback extends JsonCallback<BaseVo> {
    final AddLevelActivity activity;

    LeaveSubmitCallback(AddLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(BaseVo response) {
        handleBaseVo(response);
    }

    public void handleBaseVo(BaseVo data) {
        activity.dismissLoading();
        activity.onSubmitResult(data);
    }

    @Override
    public void handleFailure(BaseVo failure) {
        activity.dismissLoading();
        ToastUtils.showShort(failure.getMsg());
    }
}
