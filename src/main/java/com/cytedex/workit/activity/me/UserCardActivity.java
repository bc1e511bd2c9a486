/*
 * Shows the user's card from the WorkLoginVo passed in the loginVo extra. initView sets the title
 * and user id, then showLoginInfo fills in the avatar, department, name, job, masked phone and an
 * authentication label. The authentication code saved by showLoginInfo then decides what a tap on
 * the authentication row does.
 */
package com.cytedex.workit.activity.me;

import android.widget.ImageView;
import android.widget.TextView;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.CommonUtils;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.utils.UrlUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.card)
public class UserCardActivity extends BaseActivity {

  /**
   * Authentication code read from loginVo. 1 shows the verified label, 2 the waiting label, and
   * null or any other value the not-verified label.
   */
  Integer authentication;

  Long userId;

  @ViewById(R.id.call_phone)
  ImageView callPhone;

  @ViewById(R.id.company_name)
  TextView companyName;

  @ViewById(R.id.icon_img)
  ImageView iconImage;

  @Extra("loginVo")
  WorkLoginVo loginVo;

  @ViewById(R.id.user_phone)
  TextView userPhone;

  @ViewById(R.id.user_status)
  TextView userStatus;

  @ViewById(R.id.user_name)
  TextView userName;

  @ViewById(R.id.zr_tx)
  TextView authStatusText;

  public void showLoginInfo(WorkLoginVo workLoginVo) {
    // The avatar path is turned into a full URL and loaded as a circle sized 66. The phone text
    // comes from CommonUtils.maskPhone using the showPhone setting.
    ImageLoader.loadCircleImage(this, UrlUtil.toFullUrl(workLoginVo.getAvatar()), this.iconImage, 66);
    this.companyName.setText(workLoginVo.getDepartment());
    this.userName.setText(workLoginVo.getName());
    this.userStatus.setText(workLoginVo.getJob());
    this.userPhone.setText(
        CommonUtils.maskPhone(workLoginVo.getPhone(), workLoginVo.getShowPhone()));

    // Reads the loginVo field rather than the parameter; when called from initView, the two are
    // the same object.
    authentication = loginVo.getAuthentication();
    if (authentication != null) {
      if (authentication == 1) {
        authStatusText.setText("已认证");
      }else if (authentication == 2) {
        authStatusText.setText("等待认证");
      } else {
        authStatusText.setText("未认证");
      }
    } else {
      authStatusText.setText("未认证");
    }
  }

  @Click(R.id.authentication_Lin)
  void hasPermissions() {
    // Codes 1 and 2 only show a toast, and null or 0 opens AuthenticationActivity_. Any other
    // value, such as 3, matches no branch and does nothing.
    if (authentication != null && authentication == 1) {
      UiHelper.getInstance().showToast(UserCardActivity.this, "您已经认证过了！", false);
    } else if (authentication != null && authentication == 2) {
      UiHelper.getInstance().showToast(UserCardActivity.this, "审核中，请等待...！", false);
    } else if (authentication == null || authentication == 0) {
      //跳转到页面
      AuthenticationActivity_.builder(UserCardActivity.this).start();
    }

  }

  @AfterViews
  void initView() {
    UiHelper.getInstance().setTitle(this, "个人名片", false);
    this.userId = AppConfig.getUserId();
    showLoginInfo(this.loginVo);
  }
}
