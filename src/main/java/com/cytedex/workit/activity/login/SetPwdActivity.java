/*
 * Screen for setting a password, styled by the from extra. With the value "Active" it shows a
 * white bar, a cancel button and dark status bar text, and a success opens MainActivity_ and
 * records IS_LOGIN; any other value uses the theme color and only closes on success.
 * submitPassword checks the two fields, modifyPassword posts them with the USER_ID stored in
 * SPUtils, and ModifyPwdCallback passes the reply to handleModifyResult.
 */
package com.cytedex.workit.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.activity.other.MainActivity_;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.ClearEditText;

@org.androidannotations.annotations.EActivity(R.layout.activity_set_pwd) public class SetPwdActivity extends BaseNotBgActivity {

  @org.androidannotations.annotations.Extra("from") String source;
  @org.androidannotations.annotations.ViewById(R.id.set_pwd) ClearEditText pwdEdit;
  @org.androidannotations.annotations.ViewById(R.id.set_repwd) ClearEditText rePwdEdit;
  @org.androidannotations.annotations.ViewById(R.id.title_iv) ImageView titleIcon;
  @org.androidannotations.annotations.ViewById(R.id.cancel) TextView cancelView;
  @org.androidannotations.annotations.ViewById(R.id.title_tv) TextView titleView;
  @org.androidannotations.annotations.ViewById(R.id.comm_top) RelativeLayout topBar;

  /**
   * Skipping the password still marks the user as logged in through IS_LOGIN before leaving for
   * MainActivity_.
   */
  @org.androidannotations.annotations.Click(R.id.cancel) public void goToMain() {
    MainActivity_.intentBuilder(this).start();
    SPUtils.getInstance().put("IS_LOGIN", true);
    finish();
  }

  @org.androidannotations.annotations.Click(R.id.submit) public void submitPassword() {
    KeyboardUtils.hideSoftInput(this);
    String password = pwdEdit.getText().toString().trim();
    String rePassword = rePwdEdit.getText().toString().trim();
    // Both fields are trimmed, and the checks stop at the first problem: empty password, empty
    // confirmation, then mismatch.
    if (TextUtils.isEmpty(password)) {
      ToastUtils.showShort("请输入密码");
    } else if (TextUtils.isEmpty(rePassword)) {
      ToastUtils.showShort("请输入确认密码");
    } else if (!password.equals(rePassword)) {
      ToastUtils.showShort("两次密码不一致,请重新输入");
    } else {
      modifyPassword(password);
    }
  }

  private void applyTopInset() {
    int statusBarHeight = BarUtils.getStatusBarHeight();
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
    // The bar grows by the status bar height and pads its top by the same amount, so a 72 px
    // status bar on a 3x screen gives 120 + 72 = 192 px, with content starting at 72.
    layoutParams.height = SizeUtils.dp2px(40f) + statusBarHeight;
    topBar.setLayoutParams(layoutParams);
    topBar.setPadding(0, statusBarHeight, 0, 0);
  }

  @org.androidannotations.annotations.AfterViews void initView() {
    applyTopInset();
    UiHelper.getInstance().setTitle(this, "设置密码", false);
    // Any from value other than exactly "Active", including none, gets the non-Active look.
    boolean isActive = "Active".equals(source);
    titleIcon.setVisibility(isActive ? View.GONE :View.VISIBLE);
    cancelView.setVisibility(isActive ? View.VISIBLE : View.GONE);
    titleView.setTextColor(
        isActive ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
    topBar.setBackgroundColor(isActive ? getResources().getColor(R.color.white)
        : getResources().getColor(R.color.color_theme));
  }

  @Override protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The status bar color and text darkness follow the same Active check as initView.
    boolean isActive = "Active".equals(source);
    ImmersionBar.with(this)
        .statusBarColor(isActive ? R.color.white : R.color.color_theme)
        .statusBarDarkFont(isActive)
        .init();
  }

  private void modifyPassword(String password) {
    showLoading();
    RequestParams map = new RequestParams();
    // Both oldpassword and password carry the new value; wid is the int saved under USER_ID.
    map.putString("oldpassword", password);
    map.putString("password", password);
    map.putString("wid", SPUtils.getInstance().getInt("USER_ID"));
    HttpUtils.getInstance()
        .postWithParams(this, "rest/worker/modifyPassword.htm", map,
            new ModifyPwdCallback(this, password));
  }

  final void handleModifyResult(BaseVo vo, String password) {
    // A null result does nothing, leaving the screen open with no message.
    if (vo != null) {
      ToastUtils.showShort("密码设置成功");
      // The new password is kept under LOGIN_PWD before the screen closes.
      SPUtils.getInstance().put("LOGIN_PWD", password);
      // Only the Active path opens MainActivity_; otherwise the screen only finishes.
      if ("Active".equals(source)) {
        MainActivity_.intentBuilder(this).start();
        SPUtils.getInstance().put("IS_LOGIN", true);
      }
      finish();
    }
  }
}
