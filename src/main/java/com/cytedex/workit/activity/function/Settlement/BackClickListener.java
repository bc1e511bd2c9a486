/*
 * Forwards a click on the title back icon to onBackClick of the given SettlementNActivity_.
 */
package com.cytedex.workit.activity.function.Settlement;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final SettlementNActivity_ activity;

  BackClickListener(SettlementNActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.onBackClick();
  }
}
