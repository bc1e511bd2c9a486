/*
 * Chrome client that closes the activity's loading HUD when page progress reaches 100, then hands
 * every progress update on to the default handling.
 */
package com.cytedex.workit.activity.train;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class ProgressChromeClient extends WebChromeClient {
    final ExamWebActivity activity;

    ProgressChromeClient(ExamWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        if (progress == 100) {
            // Dismisses only if the HUD exists and is still showing, so repeated 100 reports do
            // nothing.
            if (activity.loadingHud != null && activity.loadingHud.isShowing()) {
                activity.loadingHud.dismiss();
            }
        }
        super.onProgressChanged(webView, progress);
    }
}
