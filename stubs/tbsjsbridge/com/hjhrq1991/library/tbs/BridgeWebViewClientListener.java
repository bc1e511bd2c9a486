// A small stand-in for the hjhrq1991 JsBridge for Tencent X5 (com.hjhrq1991.library.tbs), written from
// the app's calls.
package com.hjhrq1991.library.tbs;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;

/**
 * The page events the bridge's web view client passes on to the app.
 */
public interface BridgeWebViewClientListener {
    boolean shouldOverrideUrlLoading(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
}
