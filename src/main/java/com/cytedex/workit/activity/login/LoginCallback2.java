/*
 * Handles the login response for WelcomeActivity: success dismisses loading and, for a non-null
 * result, stores the submitted account and password on the activity before calling
 * handleLoginResult; failure dismisses loading and toasts the server message.
 */
package com.cytedex.workit.activity.login;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class LoginCallback2 extends JsonCallback<WorkLoginVo> {
    final WelcomeActivity loginActivity;
    final String account;
    final String password;

    LoginCallback2(WelcomeActivity activity, String acc, String pwd) {
        loginActivity = activity;
        account = acc;
        password = pwd;
    }

    @Override
    public void handleSuccess(WorkLoginVo result) {
        loginActivity.dismissLoading();
        // A null result only hides loading; loginTag and loginExtra are set before
        // handleLoginResult so that method can read them.
        if (result != null) {
            loginActivity.loginTag = account;
            loginActivity.loginExtra = password;
            loginActivity.handleLoginResult(result);
        }
    }

    @Override
    public void handleFailure(BaseVo rs) {
        loginActivity.dismissLoading();
        ToastUtils.showShort(rs.getMsg());
    }
}
