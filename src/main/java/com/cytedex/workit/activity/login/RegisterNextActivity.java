package com.cytedex.workit.activity.login;

import android.content.SharedPreferences;
import android.view.View;

import com.blankj.utilcode.util.Qa;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.vo.WorkLoginVo;
import com.cytedex.rest.domain.vo.WorkRegisterVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.activity.other.MainActivity_;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.vo.WorkerVo;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.CountDownTimer;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;

@j.a.a.o(R.layout.registernext)
public class RegisterNextActivity extends BaseNotBgActivity {
  private CountDownTimer countDownTimer;
  @j.a.a.z("name") String name;
  @j.a.a.z("post") String job;
  @j.a.a.z("departmentName") String department;
  @j.a.a.z("companyId") Integer organizationId;
  String phone;
  String verifyCode;
  String password;
  String confirmPassword;
  public SharedPreferences preferences;
  String TAG = RegisterNextActivity.class.getSimpleName();
  final String defaultAvatarUrl = "http://img0.androidesk.com/download/568381c069401b5842a60517";

  @j.a.a.xa(R.id.registernext_phone) LthjEditText phoneEdit;
  @j.a.a.xa(R.id.registernext_edittext) LthjEditText codeEdit;
  @j.a.a.xa(R.id.registernext_pw) LthjEditText passwordEdit;
  @j.a.a.xa(R.id.registernext_pws) LthjEditText confirmPasswordEdit;
  @j.a.a.xa(R.id.registernext_login) HuaWenZhongSongTextView loginButton;
  @j.a.a.xa(R.id.registernext_getCode) LthjTextView getCodeButton;

  private void startCountDown() {
    if (countDownTimer == null) {
      countDownTimer = new ResendCountDownTimer(this, 60000L, 1000L);
    } else {
      countDownTimer.stop();
    }
    countDownTimer.start();
  }

  @j.a.a.l({ R.id.registernext_getCode, R.id.registernext_login }) void handleClick(View v) {
    phone = phoneEdit.getText().toString();
    if (!UiHelper.getInstance().isValidPhone(phone)) {
      UiHelper.getInstance().showToast(this, "手机号码不正确", true);
      return;
    }
    switch (v.getId()) {
      case R.id.registernext_getCode:
        startCountDown();
        sendRegisterCode(phone);
        break;
      case R.id.registernext_login:
        verifyCode = codeEdit.getText().toString();
        password = passwordEdit.getText().toString();
        confirmPassword = confirmPasswordEdit.getText().toString();
        if (!j.b.a.a.x.v(verifyCode)) {
          UiHelper.getInstance().showToast(this, "验证码不能为空", true);
          return;
        }
        if (!j.b.a.a.x.v(password) || !j.b.a.a.x.v(confirmPassword)) {
          UiHelper.getInstance().showToast(this, "密码不能为空", true);
          return;
        }
        if (!password.equals(confirmPassword)) {
          UiHelper.getInstance().showToast(this, "密码输入不一致", true);
          return;
        }
        registerUser(organizationId, department, job, name, phone, password, verifyCode);
        break;
    }
  }

  @j.a.a.l(R.id.open_agreement) void openAgreement() {
    AgreementActivity_.intent(this).url("http://agreement.example/workon/workon.html").start();
  }

  @j.a.a.e_2 void initView() {
    UiHelper.getInstance().setCloseTitle(this, "下一步", false);
    preferences = getSharedPreferences("WORKIT", MODE_PRIVATE);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (countDownTimer != null) countDownTimer.stop();
    HttpUtils.getInstance().cancel(this);
  }

  private void sendRegisterCode(String telePhone) {
    showLoading();
    RequestParams params = new RequestParams();
    params.putString("phone", telePhone);
    HttpUtils.getInstance()
        .getWithParams(this, "rest/worker/sendregistercode.htm", params, new ResendCodeCallback(this));
  }

  private void registerUser(Integer companyId, String departmentName, String post, String name,
      String phone, String password, String code) {
    loginButton.setClickable(false);
    showLoading();
    WorkerVo body = new WorkerVo();
    body.setCode(code);
    body.setJob(post);
    body.setDepartment(departmentName);
    body.setName(name);
    body.setPhone(phone);
    body.setPassword(password);
    body.setOrganizationId(companyId);

    d.f.d.q gson = new d.f.d.q();
    String json = gson.a(body);
    HttpUtils.getInstance()
        .postJson(this, "rest/worker/userRegister.htm", json, new WorkRegisterCallback(this));
  }

  void handleSendCodeResult(BaseVo vo) {
    if (vo != null) {
      if (vo.getErrorCode() == 0) {
        UiHelper.getInstance().showToast(this, "验证码已发送", true);
      } else {
        UiHelper.getInstance().showToast(this, vo.getMsg(), true);
      }
    } else {
      UiHelper.getInstance().showToast(this, "发送失败", true);
    }
  }

  void handleRegisterResult(WorkRegisterVo vo) {
    loginButton.setClickable(true);
    if (vo != null) {
      if (vo.getErrorCode() == 0) {
        loginWithPhone(phone, password);
      } else {
        UiHelper.getInstance().showToast(this, vo.getMsg(), true);
      }
    } else {
      UiHelper.getInstance().showToast(this, "注册失败", false);
    }
  }

  void loginWithPhone(String number, String pwd) {
    RequestParams params = new RequestParams();
    params.putString("phone", number);
    params.putString("password", pwd);
    HttpUtils.getInstance()
        .getWithParams(this, "rest/worker/login_moble.htm", params, new LoginCallback(this));
  }

  void handleLoginResult(WorkLoginVo vo) {
    if (vo != null) { //保存用户id 保存token
      String avatar = UiHelper.getInstance().toFullUrl(vo.getAvatar());
      if (!j.b.a.a.x.v(avatar)) {
        avatar = defaultAvatarUrl;
      }
      preferences.edit()
          .putString("PHONE", phone)
          .putLong("WID", vo.getId())
            .putString("TOKEN", vo.getToken())
            .putString("PASSWORD", password)
            .putString("NAME", vo.getName())
            .putString("IMAGEURL", avatar)
            .putInt("ORGANIZATIONID", vo.getOrganizationId())
            .commit();
      Qa.c().b("USER_ID", vo.getId());
      Qa.c().b("WORK_ID", vo.getUid());
      Qa.c().b("USER_PHONE", vo.getMobile());
      Qa.c().b("USER_TOKEN", vo.getToken());

      AppConfig.setToken(vo.getToken());
      AppConfig.setLastTime(vo.getId());
      AppConfig.setUserAvatar(avatar);
      AppConfig.setUnreadCount(vo.getCompanyid());
      AppConfig.setCompanyType(vo.getOrganizationId());
      AppConfig.setPhone(vo.getEmail());
      AppConfig.setUserName(vo.getName());

      MainActivity_.intent(this).start();
      finish();
    } else {
      UiHelper.getInstance().showToast(this, "登录失败", false);
    }
  }
}
