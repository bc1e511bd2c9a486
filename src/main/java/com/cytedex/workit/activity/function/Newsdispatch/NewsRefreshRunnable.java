/*
 * A Runnable that, when run, calls NewsActivity_.callSuperStopRefreshing for the held activity.
 */
package com.cytedex.workit.activity.function.Newsdispatch;

class NewsRefreshRunnable implements Runnable {
  final NewsActivity_ activity;

  NewsRefreshRunnable(NewsActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    NewsActivity_.callSuperStopRefreshing(activity);
  }
}
