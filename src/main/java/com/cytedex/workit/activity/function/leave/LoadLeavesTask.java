/*
 * Background executor task that loads one page of leave records through
 * LeaveActivity_.accessSuperLoadPage for the page number it holds.
 */
package com.cytedex.workit.activity.function.leave;

class LoadLeavesTask extends org.androidannotations.api.BackgroundExecutor.Task {
  final LeaveActivity_ activity;

  final Integer pageNo;

  LoadLeavesTask(
      LeaveActivity_ activity, String id, long executionToken, String tag, Integer pageNo) {
    super(id, executionToken, tag);
    this.activity = activity;
    this.pageNo = pageNo;
  }

  @Override
  public void execute() {
    try {
      LeaveActivity_.accessSuperLoadPage(activity, pageNo);
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler()
            .uncaughtException(Thread.currentThread(), e);
    }
  }
}
