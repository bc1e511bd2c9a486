/*
 * Handles the getWid bridge call. It ignores the data and replies with AppConfig.getUserId()
 * turned into text by String.valueOf.
 */
package com.cytedex.workit.activity.function.Settlement;

import com.hjhrq1991.library.tbs.BridgeHandler;
import com.hjhrq1991.library.tbs.CallBackFunction;
import com.cytedex.workit.utils.AppConfig;

class GetWidHandler implements BridgeHandler {
  final SettlementWebActivity activity;

  GetWidHandler(SettlementWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handler(String data, CallBackFunction function) {
    function.onCallBack(String.valueOf(AppConfig.getUserId()));
  }
}
