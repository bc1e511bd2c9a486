package com.cytedex.workit.activity.work;

import com.cytedex.rest.domain.dto.ReportingUpdateDto;

/**
 * Runs updateWork when the task executes. Any Throwable goes to the default uncaught-exception
 * handler instead of leaving execute().
 */
class UpdateWorkTask extends org.androidannotations.api.BackgroundExecutor.Task
{
  final NewWorkDetailsActivity_ activity;
  final ReportingUpdateDto report;

  UpdateWorkTask(NewWorkDetailsActivity_ activity, String id, long delay, String serial, ReportingUpdateDto report)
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
      NewWorkDetailsActivity_.callSuperUpdateWork(this.activity, this.report);
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
