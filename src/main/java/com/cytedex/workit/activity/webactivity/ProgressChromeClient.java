package com.cytedex.workit.activity.webactivity;

import android.view.View;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class ProgressChromeClient
  extends WebChromeClient
{
  final WebActivity activity;
  
  ProgressChromeClient(WebActivity paramWebActivity)
  {
    this.activity = paramWebActivity;
  }
  
  /**
   * The bar is hidden at 100, and shown again only when a later load reports less while the bar
   * is gone.
   */
  @Override
  public void onProgressChanged(WebView paramWebView, int paramInt)
  {
    if (paramInt == 100) {
      this.activity.progressBar.setVisibility(View.GONE);
    } else if (this.activity.progressBar.getVisibility() == View.GONE) {
      this.activity.progressBar.setVisibility(View.VISIBLE);
    }
    super.onProgressChanged(paramWebView, paramInt);
  }
}
