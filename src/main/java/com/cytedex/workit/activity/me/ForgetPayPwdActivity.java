/*
 * Lets the user reset a pay password by SMS verification for the phone number stored in
 * preferences, which initView loads into phone and displays. A get-code click checks the number's
 * length, starts a 60-second CodeCountDownTimer on getCodeButton and sends the backcode request,
 * whose SendCodeCallback reports back through deliverSendCodeResult. A submit click validates the
 * code, the password and its confirmation, then sends the forgetpwd request, and ResetPwdCallback
 * closes the screen on a non-null result. Both requests are tagged with this activity, so
 * onDestroy can cancel them after stopping the timer.
 */
package com.cytedex.workit.activity.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.CountDownTimer;
import com.cytedex.workit.utils.StringUtils;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.ClearEditText;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_forg_pay_pwd)
public class ForgetPayPwdActivity extends BaseActivity {
    /**
     * Package-visible because CodeCountDownTimer and SendCodeCallback set its text and enabled
     * state directly.
     */
    @ViewById(R.id.get_code)
    TextView getCodeButton;
    /**
     * Null until the first code request; startCountDown creates it once and reuses it on later
     * requests.
     */
    private CountDownTimer countDownTimer;
    @ViewById(R.id.forget_code)
    EditText forgetCodeEdit;
    @ViewById(R.id.phone_number)
    TextView phoneNumberText;
    @ViewById(R.id.pwd)
    ClearEditText pwdEdit;
    /**
     * Both request paths read this field, not the text view; initView fills it from the USER_PHONE
     * preference.
     */
    private String phone = "";
    @ViewById(R.id.re_pwd)
    ClearEditText rePwdEdit;

    public ForgetPayPwdActivity() {
    }

    /**
     * Static bridge that lets SendCodeCallback reach the private handleSendCodeResult.
     */
    static void deliverSendCodeResult(ForgetPayPwdActivity activity, BaseVo vo) {
        activity.handleSendCodeResult(vo);
    }

    private void sendSmsCode() {
        String phone = this.phone;
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号码不能为空");
        } else if (phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号码");
        } else {
            // The countdown starts whether or not the request later succeeds; on failure
            // SendCodeCallback re-enables the button itself.
            this.startCountDown();
            this.requestSmsCode(phone);
        }

    }

    private void startCountDown() {
        CountDownTimer timer = this.countDownTimer;
        if (timer == null) {
            this.countDownTimer = new CodeCountDownTimer(this, 60000L, 1000L);
        } else {
            // Stopping the running timer before restarting means only one countdown writes to the
            // button, each time from a full 60000 ms in 1000 ms ticks.
            timer.stop();
        }

        this.countDownTimer.start();
    }

    private void submitForm() {
        KeyboardUtils.hideSoftInput(this);
        String phone = this.phone;
        String code = this.forgetCodeEdit.getText().toString().trim();
        String pwd = this.pwdEdit.getText().toString().trim();
        String rePwd = this.rePwdEdit.getText().toString().trim();
        // validatePhone returns an error message, and an empty result is taken as a valid number.
        String phoneError = StringUtils.validatePhone(phone);
        if (TextUtils.isEmpty(phoneError)) {
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("验证码不能为空");
            } else if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showShort("密码不能为空");
            } else if (TextUtils.isEmpty(rePwd)) {
                ToastUtils.showShort("确认密码不能为空");
            } else if (pwd.equals(rePwd)) {
                this.resetPassword(phone, code, pwd);
            } else {
                ToastUtils.showShort("两次密码不一致");
            }
        } else {
            ToastUtils.showShort(phoneError);
        }

    }

    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, "忘记工资条密码", false);
        this.phone = SPUtils.getInstance().getString("USER_PHONE");
        this.phoneNumberText.setText(this.phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopped here so no tick or finish writes to the button of a destroyed screen.
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.stop();
        }

        // Passes the same object that was given to getWithParams, so requests started here are
        // cancelled along with the screen.
        HttpUtils.getInstance().cancel(this);
    }

    final void handleResetResult(BaseVo vo) {
        // Success is decided only by a non-null vo; finish then closes this screen.
        if (vo != null) {
            ToastUtils.showShort("密码设置成功");
            this.finish();
        } else {
            ToastUtils.showShort("服务器异常");
        }

    }

    @Click({R.id.get_code, R.id.submit})
    void onClick(View view) {
        int id = view.getId();
        // Any id other than get_code or submit is ignored.
        if (id != R.id.get_code) {
            if (id == R.id.submit) {
                this.submitForm();
            }
        } else {
            this.sendSmsCode();
        }

    }

    void resetPassword(String phone, String code, String password) {
        // The loading indicator shown here is dismissed by ResetPwdCallback on both success and
        // failure.
        this.showLoading();
        RequestParams params = new RequestParams();
        params.putString("code", code);
        params.putString("phone", phone);
        params.putString("password", password);
        // confirmpwd gets the same value, since submitForm has already checked that both entries
        // match.
        params.putString("confirmpwd", password);
        HttpUtils.getInstance().getWithParams(this, "rest/worker/forgetpwd.htm", params, new ResetPwdCallback(this));
    }

    private void requestSmsCode(String phone) {
        this.showLoading();
        RequestParams params = new RequestParams();
        params.putString("phone", phone);
        HttpUtils.getInstance().getWithParams(this, "rest/worker//backcode.htm", params, new SendCodeCallback(this));
    }

    private void handleSendCodeResult(BaseVo vo) {
        if (vo != null) {
            // An error code of 0 means the code was sent; any other code shows the server's
            // message.
            if (vo.getErrorCode() == 0) {
                ToastUtils.showShort("验证码已发送");
            } else {
                ToastUtils.showShort(vo.getMsg());
            }
        } else {
            ToastUtils.showShort("验证码发送失败");
        }

    }
}
