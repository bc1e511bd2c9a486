/*
 * Receives the set or check password reply: both paths hide the loading indicator, success hands
 * the BaseVo to onPwdResponse for its message check, failure only toasts the message.
 */
package com.cytedex.workit.activity.pay;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class PwdRequestCallback extends JsonCallback<BaseVo> {

    final PaySlipActivity activity;

    PwdRequestCallback(PaySlipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(BaseVo baseVo) {
        activity.dismissLoading();
        activity.onPwdResponse(baseVo);
    }

    @Override
    public void handleFailure(BaseVo response) {
        activity.dismissLoading();
        ToastUtils.showShort(response.getMsg());
    }
}
