/*
 * Runnable that calls LeaveActivity_.accessSuperFinishLoading to end the list's pull-to-refresh
 * animation.
 */
package com.cytedex.workit.activity.function.leave;

class RefreshRunnable implements Runnable {
  final LeaveActivity_ activity;

  RefreshRunnable(LeaveActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    LeaveActivity_.accessSuperFinishLoading(activity);
  }
}
