/*
 * Handles the overtime submission reply, and both paths dismiss the loading indicator shown by
 * postOvertime. Success forwards the BaseVo to the activity's onSubmitResult. Failure only toasts
 * the reply's message and does not call onSubmitResult.
 */
package com.cytedex.workit.activity.billapply;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class OvertimeSubmitCallback extends JsonCallback<BaseVo> {
    final AddOvertimeActivity activity;

    OvertimeSubmitCallback(AddOvertimeActivity addOvertimeActivity) {
        this.activity = addOvertimeActivity;
    }

    @Override // com.cytedex.workit.network.JsonCallback
    public void handleSuccess(BaseVo vo) {
        this.activity.dismissLoading();
        this.activity.onSubmitResult(vo);
    }

    @Override // com.cytedex.workit.network.JsonCallback
    public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo baseVo) {
        this.activity.dismissLoading();
        ToastUtils.showShort(baseVo.getMsg());
    }
}
