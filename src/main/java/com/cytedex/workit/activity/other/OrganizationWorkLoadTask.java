/*
 * A BackgroundExecutor task that calls loadTopNow on OrganizationActivity_ with the stored
 * organization id. taskId, delay and serial are passed to the base Task, which handles scheduling.
 */
package com.cytedex.workit.activity.other;

import org.androidannotations.api.BackgroundExecutor;

class OrganizationWorkLoadTask
  extends BackgroundExecutor.Task
{
  final OrganizationActivity_ activity;
  final Integer id;
  
  OrganizationWorkLoadTask(OrganizationActivity_ activity, String taskId, long delay, String serial, Integer orgId)
  {
    super(taskId, delay, serial);
    this.activity = activity;
    this.id = orgId;
  }
  
  @Override
  public void execute()
  {
    try
    {
      activity.loadTopNow(id);
      return;
    }
    catch (Throwable throwable)
    {
      // Any throwable from the load is passed to the default uncaught-exception handler for the
      // current thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
