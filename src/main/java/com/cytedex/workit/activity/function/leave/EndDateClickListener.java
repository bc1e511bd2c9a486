/*
 * Click listener that forwards each click to the new-leave activity's pickEndDate to choose the
 * leave's end time.
 */
package com.cytedex.workit.activity.function.leave;

class EndDateClickListener implements android.view.View.OnClickListener {
  final NewLeaveActivity_ activity;

  EndDateClickListener(NewLeaveActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.pickEndDate();
  }
}
