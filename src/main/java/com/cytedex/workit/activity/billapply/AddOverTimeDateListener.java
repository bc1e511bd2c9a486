/*
 * Click listener that forwards every click on its view to onStartTimeClick of the held
 * AddOverTimeActivity_.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class AddOverTimeDateListener
    implements View.OnClickListener {

  final AddOverTimeActivity_ activity;

  AddOverTimeDateListener(AddOverTimeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onStartTimeClick();
  }

}
