/*
 * Click listener holding a ResetEmailPsActivty_ that forwards any click on its view to that
 * activity's onSubmitClick.
 */
package com.cytedex.workit.activity.email;

import android.view.View;

class ResetEmailPsClickListener implements View.OnClickListener {
  private final ResetEmailPsActivty_ activity;

  ResetEmailPsClickListener(ResetEmailPsActivty_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onSubmitClick();
  }

}
