/*
 * Handles the response to the SMS code request for WelcomeActivity. Success dismisses loading and
 * hands the result to handleSendCodeResult through onSendCodeSuccess; failure dismisses loading,
 * toasts the server message and restores the code button's label and enabled state.
 */
package com.cytedex.workit.activity.login;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class SendCodeCallback2 extends JsonCallback<BaseVo> {
    final WelcomeActivity loginActivity;

    SendCodeCallback2(WelcomeActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void handleSuccess(BaseVo result) {
        onSendCodeSuccess(result);
    }

    public void onSendCodeSuccess(BaseVo vo) {
        loginActivity.dismissLoading();
        loginActivity.handleSendCodeResult(vo);
    }

    @Override
    public void handleFailure(BaseVo rs) {
        loginActivity.dismissLoading();
        ToastUtils.showShort(rs.getMsg());
        // Restoring the label and re-enabling the button lets another code be requested after a
        // failed send.
        loginActivity.getCodeButton.setText("获取验证码");
        loginActivity.getCodeButton.setEnabled(true);
    }
}
