/*
 * Background-executor task that stores a page number and, when executed, runs DispatchActivity's
 * request for that page through callSuperLoadNewsPage.
 */
package com.cytedex.workit.activity.function.Newsdispatch;

class DispatchPageTask extends org.androidannotations.api.BackgroundExecutor.Task {
  private final DispatchActivity_ activity;
  final Integer page;

  DispatchPageTask(DispatchActivity_ activity, String serial, long id, String tag, Integer page) {
    super(serial, id, tag);
    this.activity = activity;
    this.page = page;
  }

  @Override
  public void execute() {
    try {
      // If this call throws, onNewsPageLoaded is never reached for that page, so the HUD and the
      // refresh spinner stay up.
      DispatchActivity_.callSuperLoadNewsPage(activity, page);
    } catch (Throwable throwable) {
      // The Throwable goes to the default uncaught-exception handler.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }

}
