/*
 * Forwards a click on the attached view to hasPermissions on the generated list activity, which
 * starts AddEcosphActivity_.
 */
package com.cytedex.workit.activity.ecosphere;

import android.view.View;

class AddClickListener implements View.OnClickListener {
  final MyEcosphActivity_ activity;

  AddClickListener(MyEcosphActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.hasPermissions();
  }
}
