/*
 * A Runnable that holds a fetched page, which may be null, and when run passes it with the
 * activity to NewsActivity_.callSuperHandleNotifications.
 */
package com.cytedex.workit.activity.function.Newsdispatch;

import com.cytedex.rest.domain.page.NotificationPageVo;

class NewsPageRunnable implements Runnable {
  final NewsActivity_ activity;
  final NotificationPageVo page;

  NewsPageRunnable(NewsActivity_ activity, NotificationPageVo page) {
    this.activity = activity;
    this.page = page;
  }

  @Override
  public void run() {
    NewsActivity_.callSuperHandleNotifications(activity, page);
  }
}
