/*
 * Runnable holding one NotificationPageVo, possibly null. When run, it passes that value to
 * DispatchActivity_.callSuperOnNewsPageLoaded, which DispatchActivity_ posts to the UI thread.
 */
package com.cytedex.workit.activity.function.Newsdispatch;

import com.cytedex.rest.domain.page.NotificationPageVo;

class DispatchPageRunnable implements Runnable {
  private final DispatchActivity_ activity;
  final NotificationPageVo vo;

  DispatchPageRunnable(DispatchActivity_ activity, NotificationPageVo vo) {
    this.activity = activity;
    this.vo = vo;
  }

  @Override
  public void run() {
    DispatchActivity_.callSuperOnNewsPageLoaded(activity, vo);
  }

}
