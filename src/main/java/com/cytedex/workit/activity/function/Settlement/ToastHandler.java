/*
 * Handles the toast bridge call. It shows the data text as a short toast in the activity and sends
 * no reply to the page.
 */
package com.cytedex.workit.activity.function.Settlement;

import android.widget.Toast;

import com.hjhrq1991.library.tbs.BridgeHandler;
import com.hjhrq1991.library.tbs.CallBackFunction;

class ToastHandler implements BridgeHandler {
  final SettlementWebActivity activity;

  ToastHandler(SettlementWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handler(String data, CallBackFunction function) {
      Toast.makeText(activity, data, Toast.LENGTH_SHORT).show();
  }
}
