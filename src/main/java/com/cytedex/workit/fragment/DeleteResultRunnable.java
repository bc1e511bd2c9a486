/*
 * Posted to CalendarFragment's handler by DeleteWorkerRemarkThread, it passes the delete response
 * to onDeleteResult on the handler's thread.
 */
package com.cytedex.workit.fragment;

import com.cytedex.rest.domain.core.BaseVo;

class DeleteResultRunnable implements Runnable {
    final DeleteWorkerRemarkThread task;
    final BaseVo result;

    DeleteResultRunnable(DeleteWorkerRemarkThread deleteWorkerRemarkThread, BaseVo baseVo) {
        task = deleteWorkerRemarkThread;
        result = baseVo;
    }

    @Override
    public void run() {
        task.owner.onDeleteResult(result);
    }
}
