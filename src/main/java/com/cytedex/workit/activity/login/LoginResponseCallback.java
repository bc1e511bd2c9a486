/*
 * Handles the login response. Both outcomes first dismiss the activity's loading view. Success
 * reaches onLoginResult only for a non-null body with error code 0, and is otherwise dropped
 * silently. Failure shows the server message as a short toast.
 */
package com.cytedex.workit.activity.login;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class LoginResponseCallback
        extends JsonCallback<WorkLoginVo> {

    final LoginActivity loginActivity;

    LoginResponseCallback(LoginActivity loginActivity) {
        super();
        this.loginActivity = loginActivity;
    }

    @Override
    public void handleSuccess(WorkLoginVo baseVo) {
        loginActivity.dismissLoading();
        if (baseVo != null && baseVo.getErrorCode() == 0) {
            loginActivity.onLoginResult(baseVo);
        }
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        loginActivity.dismissLoading();
        ToastUtils.showShort(baseVo.getMsg());
    }

}
