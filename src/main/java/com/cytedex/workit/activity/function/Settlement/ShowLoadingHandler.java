/*
 * Handles the showLoading bridge call. It shows progressHud4 only when it is not already showing
 * and relies on initView having created it.
 */
package com.cytedex.workit.activity.function.Settlement;

import com.hjhrq1991.library.tbs.BridgeHandler;
import com.hjhrq1991.library.tbs.CallBackFunction;

class ShowLoadingHandler implements BridgeHandler {
  final SettlementWebActivity activity;

  ShowLoadingHandler(SettlementWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handler(String data, CallBackFunction function) {
    if(!activity.progressHud4.isShowing()){
      activity.progressHud4.show();
    }
  }
}
