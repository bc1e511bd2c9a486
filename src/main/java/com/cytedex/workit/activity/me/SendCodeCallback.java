/*
 * Receives the backcode response: either outcome first dismisses the loading indicator shown by
 * requestSmsCode; success routes the body through deliverSendCodeResult, while failure toasts the
 * message and restores the get-code button's label and enabled state so a new code can be
 * requested.
 */
package com.cytedex.workit.activity.me;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class SendCodeCallback extends JsonCallback<BaseVo> {
    final ForgetPayPwdActivity activity;

    SendCodeCallback(ForgetPayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(BaseVo vo) {
        this.activity.dismissLoading();
        ForgetPayPwdActivity.deliverSendCodeResult(this.activity, vo);
    }

    @Override
    public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo vo) {
        this.activity.dismissLoading();
        ToastUtils.showShort(vo.getMsg());
        this.activity.getCodeButton.setText("获取验证码");
        this.activity.getCodeButton.setEnabled(true);
    }
}
