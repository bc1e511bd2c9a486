package com.cytedex.workit.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.qb;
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

@j.a.a.o(R.layout.forgetpwd)
public class ForgetPwdActivity extends BaseNotBgActivity {

  @j.a.a.xa(R.id.phone_number) ClearEditText phoneEdit;
  @j.a.a.xa(R.id.forget_code) EditText codeEdit;
  @j.a.a.xa(R.id.pwd) ClearEditText pwdEdit;
  @j.a.a.xa(R.id.re_pwd) ClearEditText rePwdEdit;
  @j.a.a.xa(R.id.get_code) TextView getCodeButton;
  private CountDownTimer countDownTimer;

  private void requestCode() {
    String v = phoneEdit.getText().toString().trim();
    if (TextUtils.isEmpty(v)){
      qb.b("手机号码不能为空");
    }else if (v.length() !=11){
      qb.b("请输入正确的手机号码");
    }else{
      startCountDown();
      sendResetCode(v);
    }
  }

  private void startCountDown(){
    if(countDownTimer == null) {
      countDownTimer = new CodeCountDownTimer(this, 60000L, 1000L);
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
    String whatsWrong  = StringUtils.validatePhone(phone);
    if (TextUtils.isEmpty(whatsWrong)) {
      if (TextUtils.isEmpty(code)){
        qb.b("验证码不能为空");
      }else if (TextUtils.isEmpty(pwd)){
        qb.b("密码不能为空");
      }else if (TextUtils.isEmpty(rePwd)){
        qb.b("确认密码不能为空");
      }else if (!pwd.equals(rePwd)){
        qb.b("两次密码不一致");
      }else{
        resetPassword(phone,code,pwd);
      }
    }else{
      qb.b(whatsWrong);
    }
  }

  @Override protected void onCreate(@androidx.annotation.I Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImmersionBar.with(this)
        .statusBarColor(R.color.white)
        .statusBarDarkFont(true)
        .init();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (countDownTimer != null) countDownTimer.stop();
    HttpUtils.getInstance().cancel(this);
  }

  final void handleResetResult(BaseVo vo){
    if (vo!=null){
      qb.b("密码设置成功");
      WelcomeActivity_.intent(this).start();
      finish();
    }else{
      qb.b("服务器异常");
    }
  }

  @j.a.a.l({R.id.get_code,R.id.submit,R.id.login}) void handleClick(View v) {
    switch (v.getId()) {
      case R.id.get_code:
        requestCode();
        break;
      case R.id.submit:
        submitReset();
        break;
      case R.id.login:
        WelcomeActivity_.intent(this).start();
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
    bean.setConfirmPassword(pwd);
    d.f.d.q gson = new d.f.d.q();
    String json = gson.a(bean);
    HttpUtils.getInstance().postJson(this,"rest/worker/backpassword.htm",json,new ResetPwdCallback(this));
  }

  private void sendResetCode(String number){
    showLoading();
    RequestParams params = new RequestParams();
    params.putString("phone",number);
    HttpUtils.getInstance().postWithParams(this,"rest/worker/backcode.htm",params,new SendResetCallback(this));
  }

  void handleSendCodeResult(BaseVo vo){
    if (vo!=null){
      if (vo.getErrorCode() == 0){
        qb.b("验证码已发送");
      }else{
        qb.b(vo.getMsg());
      }
    }else{
      qb.b("验证码发送失败");
    }
  }
}
