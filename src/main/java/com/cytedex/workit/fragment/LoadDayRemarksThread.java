/*
 * Fetches one day's worker remarks for the current user off the main thread. It posts them,
 * wrapped in a PageResultRunnable, to the owning CalendarFragment's handler, where onRemarksLoaded
 * receives them. The date is passed to the API as given.
 */
package com.cytedex.workit.fragment;

import com.cytedex.rest.api.WorkerRemarksApi;
import com.cytedex.rest.domain.page.WorkerRemarksSimplePageVo;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;

class LoadDayRemarksThread extends Thread {
    final CalendarFragment owner;
    final Long date;

    LoadDayRemarksThread(CalendarFragment calendarFragment, Long date1) {
        owner = calendarFragment;
        date = date1;
    }

    @Override
    public void run() {
        super.run();
        WorkerRemarksApi api = RpcServiceFactory.createService(WorkerRemarksApi.class);
        WorkerRemarksSimplePageVo result = api.day(AppConfig.getUserId(), date);
        owner.handler.post(new PageResultRunnable(this, result));
    }
}
