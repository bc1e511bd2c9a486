/*
 * Click listener that forwards every click to the activity's selectApprover, whichever view was
 * clicked.
 */
package com.cytedex.workit.activity.function.leave;

class AddApproverClickListener implements android.view.View.OnClickListener {
  final NewLeaveActivity_ activity;

  AddApproverClickListener(NewLeaveActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.selectApprover();
  }
}
