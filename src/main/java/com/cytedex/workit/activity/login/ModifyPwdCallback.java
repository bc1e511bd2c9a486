/*
 * Network callback for the password change in SetPwdActivity: it carries the submitted password so
 * a success can store it, and on failure hides the loading view and toasts the message.
 */
package com.cytedex.workit.activity.login;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class ModifyPwdCallback extends JsonCallback<BaseVo> {
  final SetPwdActivity activity;
  final String password;

  ModifyPwdCallback(SetPwdActivity activity, String password) {
    this.activity = activity;
    this.password = password;
  }

  @Override public void handleSuccess(BaseVo model) {
    // Result handling runs first, and may already finish the activity, before the loading view is
    // hidden.
    activity.handleModifyResult(model, password);
    activity.dismissLoading();
  }

  @Override public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo baseVo) {
    activity.dismissLoading();
    ToastUtils.showShort(baseVo.getMsg());
  }
}
