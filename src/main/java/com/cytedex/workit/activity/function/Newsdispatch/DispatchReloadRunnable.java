/*
 * Runnable that, when run, calls DispatchActivity_.callSuperHasPermissions, which ends the list's
 * pull-to-refresh animation without loading anything.
 */
package com.cytedex.workit.activity.function.Newsdispatch;

class DispatchReloadRunnable implements Runnable {
  private final DispatchActivity_ activity;

  DispatchReloadRunnable(DispatchActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    DispatchActivity_.callSuperHasPermissions(activity);
  }
}
