/*
 * A background executor task that holds one page number and, when run, passes it with the activity
 * to NewsActivity_.callSuperLoadNotifications.
 */
package com.cytedex.workit.activity.function.Newsdispatch;

import org.androidannotations.api.BackgroundExecutor;

class NewsLoadTask extends BackgroundExecutor.Task {
  final NewsActivity_ activity;
  final Integer pageNumber;

  /**
   * serial, when and name go to the BackgroundExecutor.Task base.
   */
  NewsLoadTask(NewsActivity_ activity, String serial, long when, String name, Integer pageNumber) {
    super(serial, when, name);
    this.activity = activity;
    this.pageNumber = pageNumber;
  }

  @Override
  public void execute() {
    try {
      NewsActivity_.callSuperLoadNotifications(activity, pageNumber);
    } catch (Throwable e) {
      // Any Throwable is handed to the default uncaught exception handler for the current thread
      // instead of being dropped.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
