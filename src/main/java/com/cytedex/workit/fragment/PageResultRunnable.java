/*
 * Runs on the CalendarFragment handler's thread and passes the day-remarks page that
 * LoadDayRemarksThread fetched to onRemarksLoaded exactly as received.
 */
package com.cytedex.workit.fragment;

import com.cytedex.rest.domain.page.WorkerRemarksSimplePageVo;

class PageResultRunnable implements Runnable {
    final LoadDayRemarksThread task;
    final WorkerRemarksSimplePageVo result;

    PageResultRunnable(LoadDayRemarksThread loadDayRemarksThread, WorkerRemarksSimplePageVo simplePageVo) {
        task = loadDayRemarksThread;
        result = simplePageVo;
    }

    @Override
    public void run() {
        task.owner.onRemarksLoaded(result);
    }
}
