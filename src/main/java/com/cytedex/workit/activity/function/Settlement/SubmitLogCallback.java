/*
 * Receives the page's reply to the "submit" call from submit(). It only writes a log entry and
 * ignores the reply text.
 */
package com.cytedex.workit.activity.function.Settlement;

import android.util.Log;

import com.hjhrq1991.library.tbs.CallBackFunction;

class SubmitLogCallback implements CallBackFunction {
  final SettlementWebActivity activity;

  SubmitLogCallback(SettlementWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCallBack(String s) {
    Log.i("SettlementNActivity", "submitaproval");
  }
}
