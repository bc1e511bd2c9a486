/*
 * Background task that runs the activity's parent requestTrainDetail;
 * VideoPlayActivity_.requestTrainDetail hands it to BackgroundExecutor.
 */
package com.cytedex.workit.activity.other;

import org.androidannotations.api.BackgroundExecutor;

class VideoLoadTask
  extends BackgroundExecutor.Task
{

  final VideoPlayActivity_ activity;

  VideoLoadTask(VideoPlayActivity_ activity, String id, long delay, String serial) {
    super(id, delay, serial);
    this.activity = activity;
  }

  @Override
  public void execute() {
    try {
      activity.superRequestTrainDetail();
    } catch (Throwable e) {
      // Any Throwable is passed to the default uncaught exception handler along with the current
      // thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }

}
