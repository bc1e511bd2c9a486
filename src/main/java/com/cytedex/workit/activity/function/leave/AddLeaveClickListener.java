/*
 * Click listener that forwards each click to LeaveActivity_'s addLeave, which opens the new-leave
 * form.
 */
package com.cytedex.workit.activity.function.leave;

class AddLeaveClickListener implements android.view.View.OnClickListener {
  final LeaveActivity_ activity;

  AddLeaveClickListener(LeaveActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.addLeave();
  }
}
