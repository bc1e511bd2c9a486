/*
 * Phone login screen that signs a worker in with a phone number and a texted code. Each click
 * validates the phone first, then either starts the 60-second resend countdown and requests a
 * code, sends the login request, or switches to the password login screen. Both requests go
 * through HttpUtils with this activity passed along, and their callbacks report back through
 * onSendCodeResult and onLoginResult. onDestroy stops the timer and passes the same activity to
 * HttpUtils cancel.
 */
package com.cytedex.workit.activity.login;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.utils.CountDownTimer;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

/**
 * 登录界面
 */
@org.androidannotations.annotations.EActivity(R.layout.login)
public class LoginActivity extends BaseNotBgActivity {

    @org.androidannotations.annotations.ViewById(R.id.login_phone)
    EditText phoneEdit;
    @org.androidannotations.annotations.ViewById(R.id.login_edittext)
    EditText passwordEdit;
    @org.androidannotations.annotations.ViewById(R.id.login_getcode)
    LthjTextView getCodeButton;

    public SharedPreferences prefs;
    String defaultAvatarUrl = "http://img0.androidesk.com/download/568381c069401b5842a60517";
    String password, phoneNumber, loginName;
    private CountDownTimer countDownHelper;

    /**
     * Reuses one timer: the first call builds a 60,000 ms countdown ticking every 1,000 ms, and
     * later calls stop it and start it again from the full minute.
     */
    private void startCountdown() {
        if (countDownHelper == null) {
            countDownHelper = new SendCodeTimer(this,60 * 1000, 1000);
        } else {
            countDownHelper.stop();
        }
        countDownHelper.start();
    }

    @org.androidannotations.annotations.Click({R.id.login_confirm, R.id.login_getcode, R.id.login_togele})
    void handleClick(View view) {
        // The phone check runs before the switch, so even the toggle to password login needs a
        // valid number in the field; the confirm branch adds a blank check.
        phoneNumber = phoneEdit.getText().toString();
        if (!UiHelper.isValidPhone(phoneNumber)) {
            UiHelper.getInstance().showToast(this,  "请输入正确的手机号码", false);
            return;
        }
        switch (view.getId()) {
            case R.id.login_getcode:
                startCountdown();
                sendLoginCode(phoneNumber);
                break;
            case R.id.login_confirm:
                password = passwordEdit.getText().toString();
                if (!org.apache.commons.lang3.StringUtils.isNotBlank(phoneNumber)
                        || !org.apache.commons.lang3.StringUtils.isNotBlank(password)) {
                    UiHelper.getInstance().showToast(this,"手机号或密码不能为空", true);
                    return;
                }
                login(phoneNumber, password);
                break;
            case R.id.login_togele:
                LoginActivityPw_.intent(this).start();
                this.finish();
                break;
        }
    }

    @org.androidannotations.annotations.AfterViews
    void initView() {
        UiHelper.getInstance().setCloseTitle(this,"登录",false);
        // Prefills the phone field with the number stored under USER_PHONE.
        phoneNumber=SPUtils.getInstance().getString("USER_PHONE");
        phoneEdit.setText(phoneNumber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownHelper != null) {
            countDownHelper.stop();
        }
        HttpUtils.getInstance().cancel(this);
    }

    void login(String account, String password) {

        showLoading();
        RequestParams params = new RequestParams();
        params.putString("phone", account);
        // The text from passwordEdit is sent under the vcode parameter.
        params.putString("vcode", password);
        HttpUtils.getInstance().postWithParams(this, "rest/worker/login_activation.htm", params, new LoginResponseCallback(this));
    }

    void sendLoginCode(String phoneNumber) {

        this.showLoading();
        RequestParams params = new RequestParams();
        params.putString("phone", phoneNumber);
        HttpUtils.getInstance().postWithParams(this, "rest/worker/sendlogincode.htm", params, new SendCodeResponseCallback(this));
    }

    /**
     * A null result shows a send-failed toast; error code 0 confirms the send; any other code
     * shows the server's message.
     */
    void onSendCodeResult(BaseVo baseVo) {

        if (baseVo != null) {
            if (baseVo.getErrorCode() == 0) {
                UiHelper.getInstance().showToast(this, "验证码已发送",true);
            } else {
                UiHelper.getInstance().showToast(this,baseVo.getMsg(),true);
            }
        } else {
            UiHelper.getInstance().showToast(this, "发送失败",true);
        }
    }

    void onLoginResult(WorkLoginVo baseVo) {
        // On error code 0 the login state is saved with the entered phone number and the screen
        // closes; otherwise the server message is shown.
        int error = Integer.valueOf(baseVo.getErrorCode());
        if (error == 0) {
            UiHelper.getInstance().saveLoginState(true,baseVo,defaultAvatarUrl,phoneNumber,loginName, prefs,this);
            finish();
        }else {
            UiHelper.getInstance().showToast(this, baseVo.getMsg(),false);
        }

    }

}
