package com.cytedex.workit.fragment;

import com.cytedex.rest.api.WorkerRemarksApi;
import com.cytedex.rest.domain.page.PageCalendarVo;
import com.cytedex.workit.utils.RpcServiceFactory;

class LoadMonthCalendarThread extends Thread {
    final CalendarFragment owner;
    final Long userId;
    final Integer year;
    final Integer month;

    LoadMonthCalendarThread(CalendarFragment calendarFragment, Long aLong, Integer integer, Integer integer1) {
        owner = calendarFragment;
        userId = aLong;
        year = integer;
        month = integer1;
    }

    /**
     * Unlike the day and delete threads, this request passes the given user id rather than
     * AppConfig.getUserId(). If api.month throws, the thread ends and nothing is posted.
     */
    @Override
    public void run() {
        super.run();
        WorkerRemarksApi api = RpcServiceFactory.createService(WorkerRemarksApi.class);
        PageCalendarVo result = api.month(userId, year, month);
        owner.handler.post(new CalendarResultRunnable(this, result));
    }
}
