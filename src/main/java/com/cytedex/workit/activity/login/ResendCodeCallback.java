/*
 * Takes the screen and the button when built, so one class serves any BaseNotBgActivity. Both
 * outcomes hide the loading dialog first.
 */
package com.cytedex.workit.activity.login;

import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.utils.UiHelper;

/** Answer of a send-code request: the screen shows it; a failure frees its get-code button. */
class ResendCodeCallback extends JsonCallback<BaseVo> {
  final BaseNotBgActivity activity;
  final TextView button;

  ResendCodeCallback(BaseNotBgActivity activity, TextView button) {
    this.activity = activity;
    this.button = button;
  }

  @Override public void handleSuccess(BaseVo model) {
    activity.dismissLoading();
    // A null model passes null for both code and message to showSendCodeResult instead of being
    // dereferenced.
    UiHelper.getInstance().showSendCodeResult(activity, model == null ? null : model.getErrorCode(), model == null ? null : model.getMsg());
  }

  @Override public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo baseVo) {
    activity.dismissLoading();
    ToastUtils.showShort(baseVo.getMsg());
    // Puts the button back to its idle text and enables it so a code can be asked for again.
    button.setText("获取验证码");
    button.setEnabled(true);
  }
}
