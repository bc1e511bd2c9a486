/*
 * Handles the setTitle bridge call. It logs the received text, shows it in the activity's title
 * view and replies with a fixed confirmation string.
 */
package com.cytedex.workit.activity.function.Settlement;

import android.util.Log;

import com.hjhrq1991.library.tbs.BridgeHandler;
import com.hjhrq1991.library.tbs.CallBackFunction;

class SetTitleHandler implements BridgeHandler {
  final SettlementWebActivity activity;

  SetTitleHandler(SettlementWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handler(String data, CallBackFunction function) {
    Log.i("SettlementNActivity", "handler = setTitle, data from web = " + data);
    activity.titleView.setText(data);
    function.onCallBack("setTitle exe, response data from Java");
  }
}
