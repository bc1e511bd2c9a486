/*
 * Background task that carries the start and end millis and the approver list into
 * NewWorkActivity_.callSuperRequestCheck. The check then runs on the executor according to the id,
 * delay and serial given to the base task.
 */
package com.cytedex.workit.activity.work;

import org.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;

class CheckRequestTask extends BackgroundExecutor.Task {
  private final NewWorkActivity_ activity;

  private final Long startMills;

  private final Long endMillis;

  private final ArrayList approverVos;

  CheckRequestTask(final NewWorkActivity_ activity, final String id, final long delay, final String serial, final Long startMills, final Long endMillis, final ArrayList approverVos) {
    super(id, delay, serial);
    this.activity = activity;
    this.startMills = startMills;
    this.endMillis = endMillis;
    this.approverVos = approverVos;
  }

  @Override
  public void execute() {
    try {
      // runs the base-class request, not the generated background override
      NewWorkActivity_.callSuperRequestCheck(activity, startMills, endMillis, approverVos);
    } catch(final Throwable e) {
      // Any Throwable from the check, errors included, is passed to the default uncaught-exception
      // handler together with the current thread.
      java.lang.Thread.getDefaultUncaughtExceptionHandler().uncaughtException(java.lang.Thread.currentThread(), e);
    }
  }
}
