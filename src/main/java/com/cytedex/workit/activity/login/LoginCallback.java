/*
 * Reply handler for the login that RegisterNextActivity sends. A parsed WorkLoginVo goes to its
 * handleLoginResult, and a failure only shows the server message as a short toast.
 */
package com.cytedex.workit.activity.login;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.vo.WorkLoginVo;
import com.cytedex.workit.network.JsonCallback;

/**
 * The login that follows a good registration.
 */
class LoginCallback extends JsonCallback<WorkLoginVo> {
  final RegisterNextActivity activity;

  LoginCallback(RegisterNextActivity activity) {
    this.activity = activity;
  }

  @Override public void handleSuccess(WorkLoginVo model) {
    activity.handleLoginResult(model);
  }

  @Override public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo baseVo) {
    ToastUtils.showShort(baseVo.getMsg());
  }
}
