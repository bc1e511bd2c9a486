/*
 * Second registration step: name, job, department and organization id arrive as extras, and the
 * user adds phone, code and password. A successful register post is followed at once by a login
 * with the same phone and password. That login's result is saved to the WORKIT preferences,
 * SPUtils and AppConfig before MainActivity_ opens. Requests are handed callback objects built
 * with this activity, and onDestroy stops the code countdown and cancels this activity's requests.
 */
package com.cytedex.workit.activity.login;

import android.content.SharedPreferences;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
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

@org.androidannotations.annotations.EActivity(R.layout.registernext)
public class RegisterNextActivity extends BaseNotBgActivity {
  private CountDownTimer countDownTimer;
  @org.androidannotations.annotations.Extra("name") String name;
  @org.androidannotations.annotations.Extra("post") String job;
  @org.androidannotations.annotations.Extra("departmentName") String department;
  @org.androidannotations.annotations.Extra("companyId") Integer organizationId;
  /**
   * phone, verifyCode, password and confirmPassword hold the last values read by handleClick;
   * handleRegisterResult and handleLoginResult read phone and password from here.
   */
  String phone;
  String verifyCode;
  String password;
  String confirmPassword;
  /**
   * Opened in initView as the private WORKIT file; handleLoginResult writes the session to it.
   */
  public SharedPreferences preferences;
  String TAG = RegisterNextActivity.class.getSimpleName();
  final String defaultAvatarUrl = "http://img0.androidesk.com/download/568381c069401b5842a60517";

  @org.androidannotations.annotations.ViewById(R.id.registernext_phone) LthjEditText phoneEdit;
  @org.androidannotations.annotations.ViewById(R.id.registernext_edittext) LthjEditText codeEdit;
  @org.androidannotations.annotations.ViewById(R.id.registernext_pw) LthjEditText passwordEdit;
  @org.androidannotations.annotations.ViewById(R.id.registernext_pws) LthjEditText confirmPasswordEdit;
  @org.androidannotations.annotations.ViewById(R.id.registernext_login) HuaWenZhongSongTextView loginButton;
  @org.androidannotations.annotations.ViewById(R.id.registernext_getCode) LthjTextView getCodeButton;

  private void startCountDown() {
    // A single timer is kept; asking again stops and restarts it instead of creating a second one.
    if (countDownTimer == null) {
      countDownTimer = new CodeCountDownTimer(getCodeButton, 60000L, 1000L);
    } else {
      countDownTimer.stop();
    }
    countDownTimer.start();
  }

  @org.androidannotations.annotations.Click({ R.id.registernext_getCode, R.id.registernext_login }) void handleClick(View v) {
    // The phone is validated before either action, so an invalid number blocks both the code
    // request and registration.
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
        // A negated isNotBlank catches null, empty or whitespace-only text, so a code of "   " is
        // refused; the passwords are compared untrimmed.
        if (!org.apache.commons.lang3.StringUtils.isNotBlank(verifyCode)) {
          UiHelper.getInstance().showToast(this, "验证码不能为空", true);
          return;
        }
        if (!org.apache.commons.lang3.StringUtils.isNotBlank(password) || !org.apache.commons.lang3.StringUtils.isNotBlank(confirmPassword)) {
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

  @org.androidannotations.annotations.Click(R.id.open_agreement) void openAgreement() {
    com.cytedex.workit.activity.webactivity.WebActivity_.builder(this).setTitle("用户协议").setUrl(com.cytedex.workit.utils.ServerAddress.of("http://agreement.example/workon/workon.html")).start();
  }

  @org.androidannotations.annotations.AfterViews void initView() {
    UiHelper.getInstance().setCloseTitle(this, "下一步", false);
    // MODE_PRIVATE keeps the WORKIT file to this app.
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
        .postWithParams(this, "rest/worker/sendregistercode.htm", params, new ResendCodeCallback(this, getCodeButton));
  }

  private void registerUser(Integer companyId, String departmentName, String post, String name,
      String phone, String password, String code) {
    // The register button stays unclickable until handleRegisterResult turns it back on.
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

    com.google.gson.Gson gson = new com.google.gson.Gson();
    // Gson turns the WorkerVo into the JSON body posted to userRegister.htm.
    String json = gson.toJson(body);
    HttpUtils.getInstance()
        .postJson(this, "rest/worker/userRegister.htm", json, new WorkRegisterCallback(this));
  }

  /**
   * Error code 0 means the code was sent; any other code shows the server's message, and a null
   * result shows a generic failure.
   */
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
        // Registration is followed straight away by a login using the phone and password fields
        // stored by handleClick.
        loginWithPhone(phone, password);
      } else {
        UiHelper.getInstance().showToast(this, vo.getMsg(), true);
      }
    } else {
      UiHelper.getInstance().showToast(this, "注册失败", false);
    }
  }

  void loginWithPhone(String number, String pwd) {
    // No loading view is shown for this request, unlike the code and register requests.
    RequestParams params = new RequestParams();
    params.putString("phone", number);
    params.putString("password", pwd);
    HttpUtils.getInstance()
        .postWithParams(this, "rest/worker/login_moble.htm", params, new LoginCallback(this));
  }

  void handleLoginResult(WorkLoginVo vo) {
    if (vo != null) { //保存用户id 保存token
      // When the full avatar URL is blank, the fixed defaultAvatarUrl is stored instead.
      String avatar = UiHelper.getInstance().toFullUrl(vo.getAvatar());
      if (!org.apache.commons.lang3.StringUtils.isNotBlank(avatar)) {
        avatar = defaultAvatarUrl;
      }
      // commit writes the preferences synchronously before the screen moves on; WID takes the id
      // as a long, while SPUtils below stores it as an int.
      preferences.edit()
          .putString("PHONE", phone)
          .putLong("WID", vo.getId())
            .putString("TOKEN", vo.getToken())
            .putString("PASSWORD", password)
            .putString("NAME", vo.getName())
            .putString("IMAGEURL", avatar)
            .putInt("ORGANIZATIONID", vo.getOrganizationId())
            .commit();
      // intValue narrows the Long ids to int for these SPUtils keys.
      SPUtils.getInstance().put("USER_ID", vo.getId().intValue());
      SPUtils.getInstance().put("WORK_ID", vo.getUid().intValue());
      SPUtils.getInstance().put("USER_PHONE", vo.getMobile());
      SPUtils.getInstance().put("USER_TOKEN", vo.getToken());

      // AppConfig gets the same token, id and avatar, plus company id, organization id, email and
      // name.
      AppConfig.setToken(vo.getToken());
      AppConfig.setUserId(vo.getId());
      AppConfig.setUserAvatar(avatar);
      AppConfig.setCompanyId(vo.getCompanyid());
      AppConfig.setOrganizationId(vo.getOrganizationId());
      AppConfig.setEmail(vo.getEmail());
      AppConfig.setUserName(vo.getName());

      // MainActivity_ is started and this screen finished only when a login result is present.
      MainActivity_.intentBuilder(this).start();
      finish();
    } else {
      UiHelper.getInstance().showToast(this, "登录失败", false);
    }
  }
}
