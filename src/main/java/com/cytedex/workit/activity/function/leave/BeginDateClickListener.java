/*
 * Click listener that forwards each click to the new-leave activity's pickBeginDate and ignores
 * the clicked view.
 */
package com.cytedex.workit.activity.function.leave;

class BeginDateClickListener implements android.view.View.OnClickListener {
  final NewLeaveActivity_ activity;

  BeginDateClickListener(NewLeaveActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.pickBeginDate();
  }
}
