/*
 * A chrome client that dismisses the activity's loading spinner once page progress reaches 100,
 * then passes the event to the base class. The null and isShowing checks make it do nothing when
 * there is no spinner or it is already hidden.
 */
package com.cytedex.workit.activity.function.Settlement;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class SettlementChromeClient extends WebChromeClient {
  final SettlementWebActivity activity;

  SettlementChromeClient(SettlementWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    if (newProgress == 100 && activity.progressHud4 != null && activity.progressHud4.isShowing()) {
      activity.progressHud4.dismiss();
    }
    super.onProgressChanged(view, newProgress);
  }
}
