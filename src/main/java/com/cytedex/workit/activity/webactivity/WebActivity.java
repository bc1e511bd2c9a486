package com.cytedex.workit.activity.webactivity;

import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Shows one web page or bundled html file (the url extra) under the title extra; the bar above the
 * page follows the loading progress through ProgressChromeClient.
 */
@EActivity(R.layout.newsdetails)
public class WebActivity extends BaseActivity {

    @Extra
    String url;
    @Extra
    String title;

    @ViewById(R.id.tc_webview)
    WebView webView;
    @ViewById(R.id.progressBar)
    ProgressBar progressBar;

    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, title, false);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links stay inside this view instead of opening an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
