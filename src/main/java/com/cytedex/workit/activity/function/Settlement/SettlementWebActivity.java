/*
 * Hosts a settlement web page in a TbsBridgeWebView and links it to native UI through named
 * JavaScript bridge handlers. initView runs once the views are bound. It sets the title, shows the
 * progressHud4 spinner, builds and attaches the WebView, and loads the URL built from
 * approvalInfo. It then registers the handlers the page can call for the title, toasts, the
 * spinner, the user id, stored key-value pairs, the submit button and exiting. The spinner closes
 * at full progress, on hideLoading, or on a load error. After an error, hasError makes both back
 * paths finish the activity instead of asking the page to go back.
 */
package com.cytedex.workit.activity.function.Settlement;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjhrq1991.library.tbs.DefaultHandler;
import com.hjhrq1991.library.tbs.TbsBridgeWebView;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.cytedex.rest.domain.vo.ApprovalInfoVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.settlementn)
public class SettlementWebActivity extends BaseActivity implements com.hjhrq1991.library.tbs.BridgeWebViewClientListener {

    private static final String TAG = "SettlementNActivity";
    @ViewById(R.id.rl_webview_wrapper)
    public RelativeLayout webViewWrapper;
    @ViewById(R.id.title_tv)
    public TextView titleView;
    @ViewById(R.id.submit_tv)
    public HuaWenZhongSongTextView submitView;
    /**
     * Filled from the intent extras before initView runs. When null, an empty URL is loaded.
     */
    @Extra
    ApprovalInfoVo approvalInfo;
    /**
     * Package-visible so the handler classes and the chrome client can show or dismiss it. It
     * stays null until initView runs.
     */
    ProgressHud progressHud4;
    /**
     * Created in initView and set to null in onDestroy after it is destroyed.
     */
    private TbsBridgeWebView webView;
    /**
     * Set only in onReceivedError and never cleared, so one load error disables page-side back
     * handling for the rest of this activity's life.
     */
    private boolean hasError = false;

    @Click({R.id.submit_tv})
    public void submit() {
        // Sends an empty payload to the page's "submit" handler. The reply is only logged.
        webView.callHandler("submit", "", new SubmitLogCallback(this));
    }

    @AfterViews
    void initView() {
        if (Build.VERSION.SDK_INT >= 11) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        titleView.setText("设计结算");
        progressHud4 = UiHelper.getInstance().showLoadingHud(this, "请稍后...");
        webView = new TbsBridgeWebView(getApplicationContext());
        webViewWrapper.addView(webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        webView.setWebContentsDebuggingEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        // The extension can be null, so the scrollbar setting is applied only when it is present.
        IX5WebViewExtension x5WebViewExtension = webView.getX5WebViewExtension();
        if (x5WebViewExtension != null) {
            x5WebViewExtension.setScrollBarFadingEnabled(false);
        }
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        // This activity receives the URL-loading, page-event and error callbacks declared further
        // down.
        webView.setOnShouldOverrideUrlLoading(this);
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new SettlementChromeClient(this));
        // Example: with approvalInfo null, an empty string is loaded; otherwise the result of
        // ServerAddress.of applied to its URL is loaded.
        webView.loadUrl(approvalInfo == null ? "" : com.cytedex.workit.utils.ServerAddress.of(approvalInfo.getUrl()));

        webView.setCustom("WebViewJavascriptBridge");
        // Each name here must match the name the page uses when it calls into native code. Every
        // handler gets this activity so it can reach its fields.
        webView.registerHandler("setTitle", new SetTitleHandler(this));
        webView.registerHandler("toast", new ToastHandler(this));
        webView.registerHandler("showLoading", new ShowLoadingHandler(this));
        webView.registerHandler("hideLoading", new HideLoadingHandler(this));
        webView.registerHandler("getWid", new GetWidHandler(this));
        webView.registerHandler("setItem", new SetItemHandler(this));
        webView.registerHandler("getItem", new GetItemHandler(this));
        webView.registerHandler("removeItem", new RemoveItemHandler(this));
        webView.registerHandler("submitBtn", new SubmitButtonHandler(this));
        webView.registerHandler("exitApp", new ExitAppHandler(this));
    }

    @Click(R.id.title_iv)
    public void onBackClick() {
        // The page is asked to go back only when the WebView has history and no load error has
        // happened. Otherwise the activity closes.
        if (webView.canGoBack() && !hasError) {
            webView.callHandler("back", "back", new BackLogCallback(this));
        } else {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loads a blank page and clears history, then detaches the view from its parent before
            // destroying it. The cast assumes the view is still attached to a ViewGroup.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Nulling the field makes a second onDestroy pass skip this block.
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the page decides how to navigate. Otherwise
            // the activity finishes and the default handling runs.
            if (webView.canGoBack() && !hasError) {
                webView.callHandler("back", "back", new BackPressLogCallback(this));
                return true;
            } else {
                finish();
                return super.onKeyDown(keyCode, event);
            }
        }

        // Keys other than back fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        // Returning false leaves every URL for the WebView to load itself.
        return false;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {

    }

    @Override
    public void onReceivedError(WebView v, int errorCode, String description, String failingUrl) {
        // Besides hiding the spinner, this makes later back presses finish the activity.
        hasError = true;
        if (progressHud4 != null && progressHud4.isShowing()) {
            progressHud4.dismiss();
        }
    }

    @Override
    public void onPageStarted(WebView view, String s, Bitmap bitmap) {

    }
}
