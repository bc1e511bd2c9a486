/*
 * Background task that keeps the worker id and time range for the project-item lookup. execute
 * runs NewWorkDetailsActivity_.callSuperLoadTimeTasks with those values, and any Throwable is
 * handed to the default uncaught-exception handler so that it does not escape execute.
 */
package com.cytedex.workit.activity.work;

class LoadTimeTask extends org.androidannotations.api.BackgroundExecutor.Task
{
  final NewWorkDetailsActivity_ activity;
  final Long workerId;
  final Long start;
  final Long end;

  LoadTimeTask(NewWorkDetailsActivity_ activity, String id, long delay, String serial, Long workerId, Long start, Long end)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.workerId = workerId;
    this.start = start;
    this.end = end;
  }

  @Override
  public void execute()
  {
    try
    {
      NewWorkDetailsActivity_.callSuperLoadTimeTasks(this.activity, this.workerId, this.start, this.end);
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
