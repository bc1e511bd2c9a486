/*
 * Click listener whose only action is to call onSelectProjectClick on the AddOverTimeActivity_ it
 * was built with.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class AddOverTimeSubmitListener
    implements View.OnClickListener {

  final AddOverTimeActivity_ activity;

  AddOverTimeSubmitListener(AddOverTimeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onSelectProjectClick();
  }

}
