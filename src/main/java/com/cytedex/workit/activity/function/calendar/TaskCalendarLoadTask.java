/*
 * Background task that loads a date range for a TaskCalendarActivity_ by calling its base loadDay
 * through invokeSuperLoadDay.
 */
package com.cytedex.workit.activity.function.calendar;

import org.androidannotations.api.BackgroundExecutor;

class TaskCalendarLoadTask extends BackgroundExecutor.Task {
  final TaskCalendarActivity_ activity;
  final long startDate;
  final long endDate;

  TaskCalendarLoadTask(TaskCalendarActivity_ activity, String taskId, long delay, String serial, long startDate, long endDate) {
    // The id, delay and serial pass to BackgroundExecutor.Task unchanged.
    super(taskId, delay, serial);
    this.activity = activity;
    this.startDate = startDate;
    this.endDate = endDate;
  }

  @Override
  public void execute() {
    try {
      // Runs the base class implementation, not the background-posting override.
      TaskCalendarActivity_.invokeSuperLoadDay(activity, startDate, endDate);
    } catch (Throwable throwable) {
      // Any Throwable, Errors included, is handed with the current worker thread to the default
      // uncaught-exception handler.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
