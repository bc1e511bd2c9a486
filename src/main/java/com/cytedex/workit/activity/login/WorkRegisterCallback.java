package com.cytedex.workit.activity.login;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.vo.WorkRegisterVo;
import com.cytedex.workit.network.JsonCallback;

class WorkRegisterCallback extends JsonCallback<WorkRegisterVo> {
  final RegisterNextActivity activity;

  WorkRegisterCallback(RegisterNextActivity activity) {
    this.activity = activity;
  }

  @Override public void handleSuccess(WorkRegisterVo model) {
    activity.dismissLoading();
    activity.handleRegisterResult(model);
  }

  /**
   * The register button was made unclickable when the request went out; it is given back here.
   */
  @Override public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo baseVo) {
    activity.dismissLoading();
    activity.loginButton.setClickable(true);
    ToastUtils.showShort(baseVo.getMsg());
  }
}
