/*
 * Runnable that holds a check result and the approver list until it is run, then passes both to
 * callSuperOnCheckResult. That call decides whether the details screen opens or a toast lists the
 * days already submitted.
 */
package com.cytedex.workit.activity.work;

import com.cytedex.rest.domain.page.PageCalendarVo;

import java.util.ArrayList;

class CheckResultRunnable implements Runnable {
  private final NewWorkActivity_ activity;

  private final PageCalendarVo vo;

  private final ArrayList approverVos;

  CheckResultRunnable(final NewWorkActivity_ activity, final PageCalendarVo vo,
      final ArrayList approverVos) {
    this.activity = activity;
    this.vo = vo;
    this.approverVos = approverVos;
  }

  @Override
  public void run() {
    // runs the base-class handler, not the generated UI-thread override
    NewWorkActivity_.callSuperOnCheckResult(activity, vo, approverVos);
  }
}
