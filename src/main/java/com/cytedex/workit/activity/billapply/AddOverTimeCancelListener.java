/*
 * Click listener that, for any click on its view, calls hasPermissions on the AddOverTimeActivity_
 * given to its constructor.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class AddOverTimeCancelListener
    implements View.OnClickListener {

  final AddOverTimeActivity_ activity;

  AddOverTimeCancelListener(AddOverTimeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.hasPermissions();
  }

}
