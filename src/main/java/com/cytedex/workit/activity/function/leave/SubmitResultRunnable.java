/*
 * Carries a submit or update reply, possibly null, and on run passes it to
 * NewLeaveActivity_.accessSuperOnSubmitResult.
 */
package com.cytedex.workit.activity.function.leave;

import com.cytedex.rest.domain.core.BaseVo;

class SubmitResultRunnable implements Runnable {
  final NewLeaveActivity_ activity;

  final BaseVo result;

  SubmitResultRunnable(NewLeaveActivity_ activity, BaseVo result) {
    this.activity = activity;
    this.result = result;
  }

  @Override
  public void run() {
    NewLeaveActivity_.accessSuperOnSubmitResult(activity, result);
  }
}
