/*
 * Password reset screen: the user asks for a code sent to a phone number, then submits that code
 * with the new password typed twice. A code request checks the number, starts the button countdown
 * and calls backcode.htm. A submit checks every field and posts a JSON body to backpassword.htm.
 * Replies come back through SendResetCallback and ResetPwdCallback to the handle methods here, and
 * onDestroy stops the countdown and cancels this activity's requests.
 */
package com.cytedex.workit.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.model.UpPwdBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.CountDownTimer;
import com.cytedex.workit.utils.StringUtils;
import com.cytedex.workit.view.ClearEditText;

@org.androidannotations.annotations.EActivity(R.layout.forgetpwd)
public class ForgetPwdActivity extends BaseNotBgActivity {

  @org.androidannotations.annotations.ViewById(R.id.phone_number) ClearEditText phoneEdit;
  @org.androidannotations.annotations.ViewById(R.id.forget_code) EditText codeEdit;
  @org.androidannotations.annotations.ViewById(R.id.pwd) ClearEditText pwdEdit;
  @org.androidannotations.annotations.ViewById(R.id.re_pwd) ClearEditText rePwdEdit;
  @org.androidannotations.annotations.ViewById(R.id.get_code) TextView getCodeButton;
  private CountDownTimer countDownTimer;

  private void requestCode() {
    // Only emptiness and a length of exactly 11 characters after trimming are checked, so
    // "1380013800" (10 characters) is refused while any 11 characters pass.
    String v = phoneEdit.getText().toString().trim();
    if (TextUtils.isEmpty(v)){
      ToastUtils.showShort("手机号码不能为空");
    }else if (v.length() !=11){
      ToastUtils.showShort("请输入正确的手机号码");
    }else{
      // The countdown is started before the request goes out, not when the reply arrives.
      startCountDown();
      sendResetCode(v);
    }
  }

  private void startCountDown(){
    // One timer is kept: a later request stops the running countdown and restarts it rather than
    // creating another.
    if(countDownTimer == null) {
      countDownTimer = new CodeCountDownTimer(getCodeButton, 60000L, 1000L);
    } else {
      countDownTimer.stop();
    }
    countDownTimer.start();
  }

  private void submitReset(){
    String phone = phoneEdit.getText().toString().trim();
    String code = codeEdit.getText().toString().trim();
    String pwd = pwdEdit.getText().toString().trim();
    String rePwd = rePwdEdit.getText().toString().trim();
    // An empty or null result from validatePhone lets the checks go on; anything else is shown as
    // the error.
    String whatsWrong  = StringUtils.validatePhone(phone);
    if (TextUtils.isEmpty(whatsWrong)) {
      // Checks run in the order code, password, confirmation, match, and only the first failure is
      // reported.
      if (TextUtils.isEmpty(code)){
        ToastUtils.showShort("验证码不能为空");
      }else if (TextUtils.isEmpty(pwd)){
        ToastUtils.showShort("密码不能为空");
      }else if (TextUtils.isEmpty(rePwd)){
        ToastUtils.showShort("确认密码不能为空");
      }else if (!pwd.equals(rePwd)){
        ToastUtils.showShort("两次密码不一致");
      }else{
        resetPassword(phone,code,pwd);
      }
    }else{
      ToastUtils.showShort(whatsWrong);
    }
  }

  @Override protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImmersionBar.with(this)
        .statusBarColor(R.color.white)
        .statusBarDarkFont(true)
        .init();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The null check covers a screen closed before any code was requested, when no timer exists
    // yet.
    if (countDownTimer != null) countDownTimer.stop();
    // HttpUtils.cancel receives this, the same object passed as the first argument of every
    // request started here.
    HttpUtils.getInstance().cancel(this);
  }

  final void handleResetResult(BaseVo vo){
    // Any non-null result counts as success; its error code is not read, and the user is sent back
    // to WelcomeActivity_.
    if (vo!=null){
      ToastUtils.showShort("密码设置成功");
      WelcomeActivity_.intentBuilder(this).start();
      finish();
    }else{
      ToastUtils.showShort("服务器异常");
    }
  }

  @org.androidannotations.annotations.Click({R.id.get_code,R.id.submit,R.id.login}) void handleClick(View v) {
    switch (v.getId()) {
      case R.id.get_code:
        requestCode();
        break;
      case R.id.submit:
        submitReset();
        break;
      case R.id.login:
        WelcomeActivity_.intentBuilder(this).start();
        finish();
        break;
    }
  }

  void resetPassword(String phone,String code,String pwd){
    showLoading();
    UpPwdBean bean = new UpPwdBean();
    bean.setPhone(phone);
    bean.setVcode(code);
    bean.setPassword(pwd);
    // The confirmation field is sent as pwd itself, which submitReset has already found equal to
    // rePwd.
    bean.setConfirmPassword(pwd);
    com.google.gson.Gson gson = new com.google.gson.Gson();
    String json = gson.toJson(bean);
    HttpUtils.getInstance().postJson(this,"rest/worker/backpassword.htm",json,new ResetPwdCallback(this));
  }

  private void sendResetCode(String number){
    showLoading();
    RequestParams params = new RequestParams();
    params.putString("phone",number);
    HttpUtils.getInstance().getWithParams(this,"rest/worker/backcode.htm",params,new SendResetCallback(this));
  }

  void handleSendCodeResult(BaseVo vo){
    if (vo!=null){
      if (vo.getErrorCode() == 0){
        ToastUtils.showShort("验证码已发送");
      }else{
        ToastUtils.showShort(vo.getMsg());
      }
    }else{
      ToastUtils.showShort("验证码发送失败");
    }
  }
}
