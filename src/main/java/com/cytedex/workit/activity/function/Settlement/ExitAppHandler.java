/*
 * Handles the page's exitApp bridge call. It finishes the activity, ignores the data and never
 * calls the callback.
 */
package com.cytedex.workit.activity.function.Settlement;

import com.hjhrq1991.library.tbs.BridgeHandler;
import com.hjhrq1991.library.tbs.CallBackFunction;

class ExitAppHandler implements BridgeHandler {
  final SettlementWebActivity activity;

  ExitAppHandler(SettlementWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handler(String data, CallBackFunction function) {
      activity.finish();
  }
}
