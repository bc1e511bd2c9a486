/*
 * Handles the password-login response. When the body is non-null with error code 0, it first
 * copies the phone and code given at construction into the activity's phone and password fields.
 * Failure dismisses progressHud8 and toasts the message.
 */
package com.cytedex.workit.activity.login;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class VerifyResponseCallback
        extends JsonCallback<WorkLoginVo> {

    final LoginPasswordActivity parentActivity;
    final String savedPhone;
    final String savedCode;

    VerifyResponseCallback(LoginPasswordActivity parentActivity, String phone, String code) {
        super();
        this.parentActivity = parentActivity;
        this.savedPhone = phone;
        this.savedCode = code;
    }

    @Override
    public void handleSuccess(WorkLoginVo loginVo) {
        if (loginVo != null && loginVo.getErrorCode() == 0) {
            parentActivity.phone = this.savedPhone;
            parentActivity.password = this.savedCode;
        }
        // Runs for every success response, including a null or non-zero result, so onLoginResult
        // must handle those.
        parentActivity.onLoginResult(loginVo);
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        parentActivity.progressHud8.dismiss();
        ToastUtils.showShort(baseVo.getMsg());
    }

}
