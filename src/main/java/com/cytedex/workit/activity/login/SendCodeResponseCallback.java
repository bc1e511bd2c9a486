/*
 * Handles the send-code response. Success casts the untyped body to BaseVo, dismisses loading and
 * hands it to onSendCodeResult. Failure dismisses loading and toasts the message.
 */
package com.cytedex.workit.activity.login;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class SendCodeResponseCallback
        extends JsonCallback {

    final LoginActivity loginActivity;

    SendCodeResponseCallback(LoginActivity loginActivity) {
        super();
        this.loginActivity = loginActivity;
    }

    public void handleSendCodeSuccess(BaseVo baseVo) {
        loginActivity.dismissLoading();
        loginActivity.onSendCodeResult(baseVo);
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        loginActivity.dismissLoading();
        ToastUtils.showShort(baseVo.getMsg());
        // Puts the get-code button back to its idle label and re-enables it so another code can be
        // requested.
        loginActivity.getCodeButton.setText("点击发送");
        loginActivity.getCodeButton.setEnabled(true);
    }

    @Override
    public void handleSuccess(Object object) {
        handleSendCodeSuccess(((BaseVo)object));
    }

}
