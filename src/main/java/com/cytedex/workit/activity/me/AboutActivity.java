/*
 * Shows the about screen: after views are bound it writes the installed version name. Its click
 * handlers start an upgrade check, a phone call guarded by the CALL_PHONE permission, or a web
 * screen for one of two bundled HTML pages. A second update path, checkAppUpdate, posts the
 * package name with AppVersionCallback. That callback dismisses the loading view that
 * checkAppUpdate showed, compares version codes, and calls back into showUpdateDialog or
 * showLatestVersionToast.
 */
package com.cytedex.workit.activity.me;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.tencent.bugly.beta.Beta;
import com.cytedex.rest.domain.vo.WorkLoginVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.webactivity.WebActivity_;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppVersion2;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import pub.devrel.easypermissions.EasyPermissions;

@EActivity(R.layout.about)
public class AboutActivity extends BaseActivity {

    // Lets the version callback reach the private dialog method.
    static void accessShowUpdateDialog(AboutActivity activity, Integer versionCode, String downUrl) {
        activity.showUpdateDialog(versionCode, downUrl);
    }

    /**
     * The positive button is built with a null listener and gets its own listener after show().
     * Pressing it therefore opens the store page through ACTION_VIEW without the default dismiss,
     * and the dialog stays until the negative button is pressed.
     */
    private void showUpdateDialog(Integer verstionCode, String downUrl) {
        new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("我们有新版本！建议亲更新哦？").setPositiveButton("立即升级", null)
                .setNegativeButton("暂不升级", (dialog, which) -> {})
                .show()
                .getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.cytedex.workit");
                    intent.setData(content_url);
                    startActivity(intent);
                });
    }

    private void checkAppUpdate() {
        // The matching dismissLoading is done by AppVersionCallback on both success and failure.
        showLoading();
        RequestParams params = new com.cytedex.workit.network.RequestParams();
        params.putString("packagename", com.blankj.utilcode.util.AppUtils.getAppPackageName());
        HttpUtils.getInstance().postWithParams(this, "rest/app/update.htm", params, new AppVersionCallback(this));
    }

    /**
     * Package-visible and final so AppVersionCallback can call it when the server's version code
     * is not greater than the installed one.
     */
    final void showLatestVersionToast() {
        UiHelper.getInstance().showToast(this, "已是最新版本了哦！", false);
    }

    @Click(2131297291)
    public void hasPermissions() {
        // Without the permission this method only asks for it and does not place the call, so the
        // user must tap again once it is granted. Request code 10 identifies this request in the
        // permission result.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            EasyPermissions.requestPermissions(this, "WorkOn需要拨打电话的权限", 10, Manifest.permission.CALL_PHONE);
        } else {
            Uri data = Uri.parse("tel:01234567890");
            Intent it = new Intent(Intent.ACTION_CALL, data);
            startActivity(it);
        }
    }

    @AfterViews
    public void initView() {
        UiHelper.getInstance().setTitle(this, "关于我们", false);
        // Concatenation keeps setText from receiving a null reference; a null version name would
        // show as the text null.
        versionNameView.setText(""+ AppVersion2.getVersionName());
    }


    @Click(2131297993)
    public void checkUpgrade(){
        // Uses the Bugly Beta upgrade check, not the server request in checkAppUpdate.
        Beta.checkUpgrade();
    }


    @Click(2131298081)
    public void openUserAgreement() {
        WebActivity_.builder(this).setTitle("用户协议").setUrl("file:///android_asset/userRule.html").start();
    }

    @Click(2131298083)
    public void openPrivacyPolicy() {
        WebActivity_.builder(this).setTitle("隐私政策").setUrl("file:///android_asset/privateRule.html").start();
    }

    @ViewById(R.id.version_name)
    TextView versionNameView;

    String websiteUrl = "http://www.company.example";

    @Extra("loginVo")
    WorkLoginVo loginVo;
}
