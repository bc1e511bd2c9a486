/*
 * Click listener that calls submitForm on its AddOverTimeActivity_ for every click it receives.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class AddOverTimeWorkerListener
    implements View.OnClickListener {

  final AddOverTimeActivity_ activity;

  AddOverTimeWorkerListener(AddOverTimeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.submitForm();
  }

}
