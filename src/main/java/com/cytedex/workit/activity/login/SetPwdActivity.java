package com.cytedex.workit.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Qa;
import com.blankj.utilcode.util.Xa;
import com.blankj.utilcode.util.Z;
import com.blankj.utilcode.util.h_2;
import com.blankj.utilcode.util.qb;
import com.gyf.immersionbar.ImmersionBar;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.activity.other.MainActivity_;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.ClearEditText;

@j.a.a.o(R.layout.activity_set_pwd) public class SetPwdActivity extends BaseNotBgActivity {

  @j.a.a.z("from") String source;
  @j.a.a.xa(R.id.set_pwd) ClearEditText pwdEdit;
  @j.a.a.xa(R.id.set_repwd) ClearEditText rePwdEdit;
  @j.a.a.xa(R.id.title_iv) ImageView titleIcon;
  @j.a.a.xa(R.id.cancel) TextView cancelView;
  @j.a.a.xa(R.id.title_tv) TextView titleView;
  @j.a.a.xa(R.id.comm_top) RelativeLayout topBar;

  @j.a.a.l(R.id.cancel) public void goToMain() {
    MainActivity_.intent(this).start();
    Qa.c().b("IS_LOGIN", true);
    finish();
  }

  @j.a.a.l(R.id.submit) public void submitPassword() {
    Z.c(this);
    String password = pwdEdit.getText().toString().trim();
    String rePassword = rePwdEdit.getText().toString().trim();
    if (TextUtils.isEmpty(password)) {
      qb.b("请输入密码");
    } else if (TextUtils.isEmpty(rePassword)) {
      qb.b("请输入确认密码");
    } else if (!password.equals(rePassword)) {
      qb.b("两次密码不一致,请重新输入");
    } else {
      modifyPassword(password);
    }
  }

  private void applyTopInset() {
    int statusBarHeight = h_2.c();
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
    layoutParams.height = Xa.a(40f) + statusBarHeight;
    topBar.setLayoutParams(layoutParams);
    topBar.setPadding(0, statusBarHeight, 0, 0);
  }

  @j.a.a.e_2 void initView() {
    applyTopInset();
    UiHelper.getInstance().setTitle(this, "设置密码", false);
    boolean isActive = "Active".equals(source);
    titleIcon.setVisibility(isActive ? View.GONE :View.VISIBLE);
    cancelView.setVisibility(isActive ? View.VISIBLE : View.GONE);
    titleView.setTextColor(
        isActive ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
    topBar.setBackgroundColor(isActive ? getResources().getColor(R.color.white)
        : getResources().getColor(R.color.color_theme));
  }

  @Override protected void onCreate(@androidx.annotation.I Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    boolean isActive = "Active".equals(source);
    ImmersionBar.with(this)
        .statusBarColor(isActive ? R.color.white : R.color.color_theme)
        .statusBarDarkFont(isActive)
        .init();
  }

  private void modifyPassword(String password) {
    showLoading();
    RequestParams map = new RequestParams();
    map.putString("oldpassword", password);
    map.putString("password", password);
    map.putString("wid", Qa.c().e("USER_ID"));
    HttpUtils.getInstance()
        .getWithParams(this, "rest/worker/modifyPassword.htm", map,
            new ModifyPwdCallback(this, password));
  }

  final void handleModifyResult(BaseVo vo, String password) {
    if (vo != null) {
      qb.b("密码设置成功");
      Qa.c().b("LOGIN_PWD", password);
      if ("Active".equals(source)) {
        MainActivity_.intent(this).start();
        Qa.c().b("IS_LOGIN", true);
      }
      finish();
    }
  }
}
