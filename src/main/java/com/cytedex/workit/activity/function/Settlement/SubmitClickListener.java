/*
 * Forwards a click on the submit view to submit on the given SettlementNActivity_.
 */
package com.cytedex.workit.activity.function.Settlement;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
  final SettlementNActivity_ activity;

  SubmitClickListener(SettlementNActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.submit();
  }
}
