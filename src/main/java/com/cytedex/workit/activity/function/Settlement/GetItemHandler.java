/*
 * Handles the getItem bridge call. It uses the data string as a key and replies through the
 * callback with the string SharedPrefUtil holds under that key.
 */
package com.cytedex.workit.activity.function.Settlement;

import com.hjhrq1991.library.tbs.BridgeHandler;
import com.hjhrq1991.library.tbs.CallBackFunction;
import com.cytedex.workit.utils.SharedPrefUtil;

class GetItemHandler implements BridgeHandler {
  final SettlementWebActivity activity;

  GetItemHandler(SettlementWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handler(String data, CallBackFunction function) {
    function.onCallBack(SharedPrefUtil.getInstance().getString(data));
  }
}
