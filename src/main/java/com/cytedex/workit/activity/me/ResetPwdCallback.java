/*
 * Receives the forgetpwd response: either outcome first dismisses the loading indicator shown by
 * resetPassword, then success passes the body to handleResetResult and failure toasts the message
 * carried by the failure object.
 */
package com.cytedex.workit.activity.me;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class ResetPwdCallback extends JsonCallback<BaseVo> {
    final ForgetPayPwdActivity activity;

    ResetPwdCallback(ForgetPayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(BaseVo vo) {
        this.activity.dismissLoading();
        this.activity.handleResetResult(vo);
    }

    @Override
    public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo vo) {
        this.activity.dismissLoading();
        ToastUtils.showShort(vo.getMsg());
    }
}
