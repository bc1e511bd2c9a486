/*
 * Hands a month calendar result from LoadMonthCalendarThread to its CalendarFragment's
 * onCalendarLoaded; it is posted to the fragment's handler, so the callback runs on that handler's
 * thread.
 */
package com.cytedex.workit.fragment;

import com.cytedex.rest.domain.page.PageCalendarVo;

class CalendarResultRunnable implements Runnable {
    final LoadMonthCalendarThread task;
    final PageCalendarVo result;

    CalendarResultRunnable(LoadMonthCalendarThread loadMonthCalendarThread, PageCalendarVo calendarVo) {
        task = loadMonthCalendarThread;
        result = calendarVo;
    }

    @Override
    public void run() {
        task.owner.onCalendarLoaded(result);
    }
}
