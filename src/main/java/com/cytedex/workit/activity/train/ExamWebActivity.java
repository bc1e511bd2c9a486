/*
 * Shows an exam page in a TBS bridge WebView and lets the page's JavaScript drive native UI. After
 * views are bound, initialize sets a fixed title, shows a loading HUD, then calls loadWebView,
 * which builds the WebView, loads the examUrl extra and registers named bridge handlers. Those
 * handlers and ProgressChromeClient reach back into the package-visible context, loadingHud and
 * titleView fields, so these must be set before the page can call them.
 */
package com.cytedex.workit.activity.train;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjhrq1991.library.tbs.DefaultHandler;
import com.hjhrq1991.library.tbs.TbsBridgeWebView;
import com.hjhrq1991.library.tbs.BridgeWebViewClientListener;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_train_test_question)
public class ExamWebActivity extends Activity implements BridgeWebViewClientListener {
    /**
     * Application context, not the activity; ToastHandler shows its toasts through it.
     */
    Context context;
    /**
     * Shown in initialize before the WebView exists, then dismissed at 100% progress by
     * ProgressChromeClient and toggled by the showLoading and hideLoading handlers.
     */
    ProgressHud loadingHud;

    /**
     * Filled from the launching intent's examUrl extra and passed unchanged to loadUrl.
     */
    @Extra("examUrl")
    String url;
    @ViewById(R.id.title_tv)
    public TextView titleView;
    @ViewById(R.id.rl_webview_wrapper)
    public RelativeLayout webviewWrapper;
    /**
     * Built in code by loadWebView rather than inflated from the layout, then added to
     * webviewWrapper.
     */
    private TbsBridgeWebView webView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView that loadWebView created once the activity is torn down.
        webView.destroy();
    }

    @AfterViews
    void initialize() {
        context = getApplicationContext();
        // The hardware-acceleration flag is requested on the window only from API 11 upward, where
        // the flag was introduced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        UiHelper.getInstance().setTitle(ExamWebActivity.this, "考试", false);
        // The HUD has to exist before loadWebView runs, because the chrome client and bridge
        // handlers read it.
        loadingHud = UiHelper.getInstance().showLoadingHud(this, "请稍后...");

        loadWebView();

    }

    /**
     * Returns false for every URL, so the activity claims none of them.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /**
     * Page lifecycle callbacks are left empty; load progress is handled by ProgressChromeClient
     * instead.
     */
    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                  String failingUrl) {

    }

    public void loadWebView() {
        //获取BridgeWebView实例
        webView = new TbsBridgeWebView(getApplicationContext());
        // Match-parent in both dimensions, so the page fills the whole wrapper.
        webviewWrapper.addView(webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // 允许远程调试WebView
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Remote debugging of web contents is enabled only when the application's debuggable
            // flag is set.
            TbsBridgeWebView.setWebContentsDebuggingEnabled(true);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        // 滚动条不自动淡出
        IX5WebViewExtension ix5 = webView.getX5WebViewExtension();
        // The extension may be null, so the non-fading scrollbar is set only when one is returned.
        if (ix5 != null) {
            ix5.setScrollBarFadingEnabled(false);
        }

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // URL-loading decisions are routed to this activity's shouldOverrideUrlLoading, which
        // declines them all.
        webView.setOnShouldOverrideUrlLoading(ExamWebActivity.this);
        webView.setDefaultHandler(new DefaultHandler());
        // This chrome client dismisses the loading HUD once progress reaches 100.
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.loadUrl(url);

        webView.setCustom("WebViewJavascriptBridge");
        // Each name below is what page JavaScript calls; every handler holds a reference back to
        // this activity.
        webView.registerHandler("setTitle", new SetTitleHandler(this));
        webView.registerHandler("getWid", new GetWidHandler(this));
        webView.registerHandler("goBack", new GoBackHandler(this));
        webView.registerHandler("toast", new ToastHandler(this));
        webView.registerHandler("showLoading", new ShowLoadingHandler(this));
        webView.registerHandler("hideLoading", new HideLoadingHandler(this));
    }
}
