package com.cytedex.workit.activity.work;

import com.cytedex.rest.domain.vo.ReportingVo;

/**
 * Runs reportNewWork when the task executes. Any Throwable goes to the default uncaught-exception
 * handler instead of leaving execute().
 */
class ReportWorkTask extends org.androidannotations.api.BackgroundExecutor.Task
{
  final NewWorkDetailsActivity_ activity;
  final ReportingVo report;

  ReportWorkTask(NewWorkDetailsActivity_ activity, String id, long delay, String serial, ReportingVo report)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.report = report;
  }

  @Override
  public void execute()
  {
    try
    {
      NewWorkDetailsActivity_.callSuperReportNewWork(this.activity, this.report);
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
