/*
 * Handles the submitBtn bridge call. Data equal to exactly "show" makes the submit view visible;
 * any other value, null included, hides it with GONE.
 */
package com.cytedex.workit.activity.function.Settlement;

import android.view.View;

import com.hjhrq1991.library.tbs.BridgeHandler;
import com.hjhrq1991.library.tbs.CallBackFunction;

class SubmitButtonHandler implements BridgeHandler {
  final SettlementWebActivity activity;

  SubmitButtonHandler(SettlementWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handler(String data, CallBackFunction function) {
    if("show".equals(data)){
      activity.submitView.setVisibility(View.VISIBLE);
    }else{
      activity.submitView.setVisibility(View.GONE);
    }
  }
}
