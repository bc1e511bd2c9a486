/*
 * Deletes one worker remark off the main thread. run makes a blocking WorkerRemarksApi call with
 * the current user id and the remark's id. It then posts a DeleteResultRunnable to the owning
 * CalendarFragment's handler, so onDeleteResult sees the response on that handler's thread.
 */
package com.cytedex.workit.fragment;

import com.cytedex.rest.api.WorkerRemarksApi;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.vo.WorkerRemarksSimple;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;

class DeleteWorkerRemarkThread extends Thread {
    final CalendarFragment owner;
    final WorkerRemarksSimple remarks;

    DeleteWorkerRemarkThread(CalendarFragment calendarFragment, WorkerRemarksSimple simple) {
        owner = calendarFragment;
        remarks = simple;
    }

    @Override
    public void run() {
        super.run();
        WorkerRemarksApi api = RpcServiceFactory.createService(WorkerRemarksApi.class);
        BaseVo baseVo = api.delete(AppConfig.getUserId(), remarks.getId());
        owner.handler.post(new DeleteResultRunnable(this, baseVo));
    }
}
