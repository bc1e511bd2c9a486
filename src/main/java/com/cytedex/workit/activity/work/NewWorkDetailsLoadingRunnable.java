/*
 * Carries one refreshDays call and its needRefresh flag as a Runnable, so rebuilding the day rows
 * can be posted to run later.
 */
package com.cytedex.workit.activity.work;

class NewWorkDetailsLoadingRunnable
  implements Runnable
{
  final NewWorkDetailsActivity_ activity;
  final boolean needRefresh;

  NewWorkDetailsLoadingRunnable(NewWorkDetailsActivity_ activity, boolean needRefresh)
  {
    this.activity = activity;
    this.needRefresh = needRefresh;
  }

  @Override
  public void run()
  {
    this.activity.refreshDays(this.needRefresh);
  }
}
