/*
 * Click listener that forwards each click to clearApprovers, which drops only the last approver in
 * the list.
 */
package com.cytedex.workit.activity.function.leave;

class ClearApproversClickListener implements android.view.View.OnClickListener {
  final NewLeaveActivity_ activity;

  ClearApproversClickListener(NewLeaveActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.clearApprovers();
  }
}
