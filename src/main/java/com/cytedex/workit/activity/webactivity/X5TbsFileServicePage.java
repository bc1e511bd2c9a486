package com.cytedex.workit.activity.webactivity;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import java.io.File;

/**
 * Previews a document (the filePath extra, of the fileType extra such as "docx" or "pdf") in an X5
 * web view that fills the page. The X5 SDK in use no longer has its document reader view
 * (TbsReaderView refuses to be made), so the web view opens the file itself. A file that is not
 * there is told and the page closes.
 */
@EActivity(R.layout.activity_filewebview)
public class X5TbsFileServicePage extends BaseActivity {

    @Extra
    String filePath;
    @Extra
    String fileType;

    WebView webView;

    @AfterViews
    void initViews() {
        if (webView != null) {
            return;
        }
        if (filePath == null || !new File(filePath).isFile()) {
            UiHelper.getInstance().showToast(this, "文件不存在", false);
            finish();
            return;
        }
        webView = new WebView(this);
        ((ViewGroup) findViewById(android.R.id.content)).addView(webView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Uri.fromFile(new File(filePath)).toString());
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
