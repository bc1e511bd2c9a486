package com.cytedex.workit.activity.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.activity.webactivity.WebActivity_;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.utils.ActivityStack;
import com.cytedex.workit.utils.CommonUtils;
import com.cytedex.workit.utils.CountDownTimer;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.SpanTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.lang.ref.WeakReference;

/**
 * 登录界面: a password tab and an SMS-code tab, the agreement check, and the ways to register or
 * reset the password. A good login saves the session through UiHelper.saveLoginState, which opens
 * MainActivity_.
 */
@EActivity(R.layout.welcome)
public class WelcomeActivity extends BaseNotBgActivity {

    /** Tab 0 of CommonUtils.getLoginTabs: phone and password. */
    static final int MODE_PASSWORD = 0;
    /** Tab 1: phone and SMS code. */
    static final int MODE_CODE = 1;

    @ViewById(R.id.mSlidingTabLayout)
    CommonTabLayout tabLayout;
    @ViewById(R.id.phone_number)
    EditText phoneNumber;
    /** Holds the password in password mode and the SMS code in code mode. */
    @ViewById(R.id.login_code)
    EditText loginCode;
    @ViewById(R.id.get_code)
    TextView getCodeButton;
    @ViewById(R.id.forget_pwd)
    TextView forgetPwdButton;
    @ViewById(R.id.login)
    TextView loginButton;
    @ViewById(R.id.regist)
    TextView registerButton;
    @ViewById(R.id.sp_tx)
    SpanTextView agreementText;
    @ViewById(R.id.check_box)
    CheckBox agreementCheckBox;

    /** Phone of the login in flight, set by LoginCallback2 before handleLoginResult. */
    String loginTag;
    /** Password or code of the login in flight, set by LoginCallback2. */
    String loginExtra;

    int loginMode = MODE_PASSWORD;
    public SharedPreferences prefs;
    private CountDownTimer countDownTimer;
    private WeakReference<Activity> activityRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listed so that UiHelper.saveLoginState can close this screen after a login elsewhere.
        activityRef = new WeakReference<>(this);
        ActivityStack.getInstance().addActivity(activityRef);
        prefs = getSharedPreferences("WORKIT", MODE_PRIVATE);
    }

    @AfterViews
    void initView() {
        tabLayout.setTabData(CommonUtils.getLoginTabs());
        tabLayout.setOnTabSelectListener(new LoginTabListener(this));
        agreementText.setSpanText("我已阅读并同意《用户协议》和《隐私政策》",
                new String[]{"《用户协议》", "《隐私政策》"}, new String[]{"zc", "xy"});
        agreementText.setOnSpanClickListener(new OnSpanClickHandler(this));
        phoneNumber.setText(SPUtils.getInstance().getString("LOGIN_PHONE"));
        switchLoginMode(MODE_PASSWORD);
    }

    /**
     * Password mode hides the code button and offers "forget password"; code mode the reverse.
     * The second input is cleared on every switch.
     */
    void switchLoginMode(int mode) {
        loginMode = mode;
        loginCode.setText("");
        if (mode == MODE_CODE) {
            loginCode.setHint("请输入验证码");
            loginCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            getCodeButton.setVisibility(View.VISIBLE);
            forgetPwdButton.setVisibility(View.GONE);
        } else {
            loginCode.setHint("请输入密码");
            loginCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            loginCode.setText(SPUtils.getInstance().getString("LOGIN_PWD"));
            getCodeButton.setVisibility(View.GONE);
            forgetPwdButton.setVisibility(View.VISIBLE);
        }
    }

    @Click(R.id.login)
    void submitLogin() {
        String phone = phoneNumber.getText().toString().trim();
        String secret = loginCode.getText().toString().trim();
        if (!UiHelper.isValidPhone(phone)) {
            UiHelper.getInstance().showToast(this, "请输入正确的手机号码", false);
            return;
        }
        if (org.apache.commons.lang3.StringUtils.isBlank(secret)) {
            UiHelper.getInstance().showToast(this, loginMode == MODE_CODE ? "验证码不能为空" : "密码不能为空", true);
            return;
        }
        if (!agreementCheckBox.isChecked()) {
            UiHelper.getInstance().showToast(this, "请先阅读并同意《用户协议》和《隐私政策》", true);
            return;
        }
        showLoading();
        RequestParams params = new RequestParams();
        params.putString("phone", phone);
        if (loginMode == MODE_CODE) {
            params.putString("vcode", secret);
            HttpUtils.getInstance().postWithParams(this, "rest/worker/login_activation.htm", params,
                    new LoginCallback2(this, phone, secret));
        } else {
            params.putString("password", secret);
            HttpUtils.getInstance().postWithParams(this, "rest/worker/login_moble.htm", params,
                    new LoginCallback2(this, phone, secret));
        }
    }

    @Click(R.id.get_code)
    void sendLoginCode() {
        String phone = phoneNumber.getText().toString().trim();
        if (!UiHelper.isValidPhone(phone)) {
            UiHelper.getInstance().showToast(this, "请输入正确的手机号码", false);
            return;
        }
        // Only one timer is kept; a new request restarts the 60 s countdown.
        if (countDownTimer == null) {
            countDownTimer = new SmsCountDownTimer(this, 60 * 1000, 1000);
        }
        UiHelper.getInstance().sendCode(this, countDownTimer, "rest/worker/sendlogincode.htm", phone,
                new SendCodeCallback2(this));
    }

    void handleSendCodeResult(BaseVo vo) {
        UiHelper.getInstance().showSendCodeResult(this, vo == null ? null : vo.getErrorCode(), vo == null ? null : vo.getMsg());
    }

    /**
     * LoginCallback2 calls this only for a good login. A code login keeps no password
     * (saveLoginState's first argument true); a password login stores it under LOGIN_PWD.
     */
    void handleLoginResult(WorkLoginVo vo) {
        UiHelper.getInstance().saveLoginState(loginMode == MODE_CODE, vo, vo.getName(), loginTag, loginExtra, prefs, this);
        finish();
    }

    @Click(R.id.forget_pwd)
    void openForgetPwd() {
        ForgetPwdActivity_.intentBuilder(this).start();
    }

    @Click(R.id.regist)
    void openRegister() {
        RegisterActivity_.intentBuilder(this).start();
    }

    /**
     * "zc" is the user agreement, "xy" the privacy policy (the span values set in initView).
     */
    void openAgreement(String type) {
        if ("zc".equals(type)) {
            openUserAgreement();
        } else {
            openPrivacyPolicy();
        }
    }

    @Click(R.id.zc_tx)
    void openUserAgreement() {
        WebActivity_.builder(this).setTitle("用户协议").setUrl("file:///android_asset/userRule.html").start();
    }

    @Click(R.id.ys_tx)
    void openPrivacyPolicy() {
        WebActivity_.builder(this).setTitle("隐私政策").setUrl("file:///android_asset/privateRule.html").start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
        HttpUtils.getInstance().cancel(this);
    }
}
