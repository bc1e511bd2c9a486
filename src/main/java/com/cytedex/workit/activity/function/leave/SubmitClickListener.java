/*
 * Click listener that forwards each click to submit, which chooses between creating and updating
 * the leave.
 */
package com.cytedex.workit.activity.function.leave;

class SubmitClickListener implements android.view.View.OnClickListener {
  final NewLeaveActivity_ activity;

  SubmitClickListener(NewLeaveActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.submit();
  }
}
