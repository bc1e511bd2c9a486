/*
 * Network callback bound to ForgetPwdNextActivity: both outcomes hide the loading view first;
 * success then hands the model to onModifyPasswordResult, while failure only toasts the message
 * from the failure object.
 */
package com.cytedex.workit.activity.login;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class RegisterCallback2 extends JsonCallback<BaseVo> {
  final ForgetPwdNextActivity activity;

  RegisterCallback2(ForgetPwdNextActivity activity) {
    this.activity = activity;
  }

  @Override public void handleSuccess(BaseVo model) {
    activity.dismissLoading();
    activity.onModifyPasswordResult(model);
  }

  @Override public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo baseVo) {
    activity.dismissLoading();
    ToastUtils.showShort(baseVo.getMsg());//提示框
  }
}
