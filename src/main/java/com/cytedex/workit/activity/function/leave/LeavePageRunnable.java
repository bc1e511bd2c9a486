/*
 * Carries a loaded page, possibly null, and on run passes it to
 * LeaveActivity_.accessSuperOnPageLoaded with the activity it was built for.
 */
package com.cytedex.workit.activity.function.leave;

import com.cytedex.rest.domain.page.LeavePageVo;

class LeavePageRunnable implements Runnable {
  final LeaveActivity_ activity;

  final LeavePageVo page;

  LeavePageRunnable(LeaveActivity_ activity, LeavePageVo page) {
    this.activity = activity;
    this.page = page;
  }

  @Override
  public void run() {
    LeaveActivity_.accessSuperOnPageLoaded(activity, page);
  }
}
