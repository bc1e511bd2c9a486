package com.cytedex.workit.activity.webactivity;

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
   * 8 and 0 are View.GONE and View.VISIBLE. The bar is hidden at 100, and shown again only when a
   * later load reports less while the bar is gone.
   */
  @Override
  public void onProgressChanged(WebView paramWebView, int paramInt)
  {
    if (paramInt == 100) {
      this.activity.progressBar.setVisibility(8);
    } else if (this.activity.progressBar.getVisibility() == 8) {
      this.activity.progressBar.setVisibility(0);
    }
    super.onProgressChanged(paramWebView, paramInt);
  }
}
