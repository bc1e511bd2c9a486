package com.cytedex.workit.activity.login;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class ResendCodeCallback extends JsonCallback<BaseVo> {
  final RegisterNextActivity activity;

  ResendCodeCallback(RegisterNextActivity activity) {
    this.activity = activity;
  }

  @Override public void handleSuccess(BaseVo model) {
    activity.dismissLoading();
    activity.handleSendCodeResult(model);
  }

  @Override public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo baseVo) {
    activity.dismissLoading();
    ToastUtils.showShort(baseVo.getMsg());
    activity.getCodeButton.setText("获取验证码");
    activity.getCodeButton.setEnabled(true);
  }
}
