/*
 * Holds a TaskCalendarActivity_ and a Works result; running it passes the result to the activity's
 * base onWorksLoaded through invokeSuperOnWorksLoaded.
 */
package com.cytedex.workit.activity.function.calendar;

import com.cytedex.rest.domain.vo.Works;

class TaskCalendarUpdateRunnable implements Runnable {
  final TaskCalendarActivity_ activity;
  final Works works;

  TaskCalendarUpdateRunnable(TaskCalendarActivity_ activity, Works works) {
    this.activity = activity;
    this.works = works;
  }

  @Override
  public void run() {
    // Runs the base class implementation, not the UI-thread-posting override.
    TaskCalendarActivity_.invokeSuperOnWorksLoaded(activity, works);
  }
}
