/*
 * Second step of a password reset: it reads a new password twice, checks that both are non-blank
 * and equal, then posts the password together with the token it received as an intent extra.
 * initView sets the close title once the views are bound. onConfirmClick validates the input and
 * calls modifyPassword, which shows loading and hands the request to RegisterCallback2.
 * onModifyPasswordResult runs on the UI thread, reports the outcome, and on success finishes the
 * screen with a result for the caller.
 */
package com.cytedex.workit.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 修改密码
 */
@EActivity(R.layout.forgetpwd_next)
public class ForgetPwdNextActivity extends BaseNotBgActivity {

    @ViewById(R.id.forgetpwd_password)
    EditText passwordInput;

    @ViewById(R.id.forgetpwd_password_again)
    EditText confirmPasswordInput;

    /**
     * Filled from the launching intent's extras and sent as the token parameter by modifyPassword.
     */
    @Extra
    public String token;


    /**
     * Hold the text last read from the two inputs; both are overwritten on each confirm click
     * before validation.
     */
    String password, confirmPassword;

    ProgressHud progressHud;

    @AfterViews
    void initView() {
        UiHelper.getInstance().setCloseTitle(this, "忘记密码", false);
    }

    @Click(R.id.forgetpwd_confirm)
    void onConfirmClick(View confirmButton) {
        password = passwordInput.getText().toString();
        confirmPassword = confirmPasswordInput.getText().toString();
        // isNotBlank treats empty and whitespace-only text as blank, so a password of three spaces
        // is rejected here.
        if (!org.apache.commons.lang3.StringUtils.isNotBlank(password)) {
            UiHelper.getInstance().showToast(this, "密码不能为空", false);
            return;
        }
        if (!org.apache.commons.lang3.StringUtils.isNotBlank(confirmPassword)) {
            UiHelper.getInstance().showToast(this, "确认密码不能为空", false);
            return;
        }
        // Reached only when both fields pass the blank check; the comparison is exact, so "abc"
        // and "abc " differ and nothing is sent.
        if (!password.equals(confirmPassword)) {
            UiHelper.getInstance().showToast(this, "两次密码不一致", false);
            return;
        }

        if (confirmButton.getId() == R.id.forgetpwd_confirm) {
            modifyPassword(token, password);
        }
    }


    /*
    修改密码
     */
    void modifyPassword(String oldToken, String newPassword) {
        showLoading();
        RequestParams params = new RequestParams();
        params.putString("token", oldToken);
        params.putString("password", newPassword);
        // The response is handled through RegisterCallback2, not here; this method returns right
        // after posting.
        HttpUtils.getInstance().postWithParams(this, "rest/worker/modifypasswordbytoken.htm", params, new RegisterCallback2(this));
    }

    @UiThread
    void onModifyPasswordResult(BaseVo rs) {
        if (rs != null) {
            // Error code 0 means success; any other code shows the server's message and keeps this
            // screen open.
            if (rs.getErrorCode() == 0) {
                UiHelper.getInstance().showToast(this, "密码设置成功", true);
                //完成并返回
                Intent intent = new Intent();
                intent.putExtra("success", true);
                // The caller gets result code AppConfig.MAX_LEVEL with success=true in the data
                // intent, set before this screen finishes.
                setResult(AppConfig.MAX_LEVEL, intent);
                ForgetPwdNextActivity.this.finish();
            } else {
                UiHelper.getInstance().showToast(this, rs.getMsg(), true);
            }
        } else {
            UiHelper.getInstance().showToast(this, "服务器异常", true);
        }
    }

}
