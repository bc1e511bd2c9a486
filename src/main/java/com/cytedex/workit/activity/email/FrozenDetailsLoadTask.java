/*
 * Background-executor task that stores a frozenId and, when executed, runs FrozenDetailsActivity's
 * request lookup for it through callSuperLoadFrozen.
 */
package com.cytedex.workit.activity.email;

class FrozenDetailsLoadTask extends org.androidannotations.api.BackgroundExecutor.Task {
  private final FrozenDetailsActivity_ activity;
  final Long frozenId;

  FrozenDetailsLoadTask(FrozenDetailsActivity_ activity, String serial, long id,
      String tag, Long frozenId) {
    super(serial, id, tag);
    this.activity = activity;
    this.frozenId = frozenId;
  }

  @Override
  public void execute() {
    // Any Throwable from the lookup goes to the default uncaught-exception handler; it is not
    // swallowed.
    try {
      FrozenDetailsActivity_.callSuperLoadFrozen(activity, frozenId);
    } catch (Throwable throwable) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }

}
