/*
 * Fetches a worker by id on its own thread through the WorkApi service. When a worker comes back,
 * it hands that worker and the image view to the adapter's loadLoginAvatar.
 */
package com.cytedex.workit.adapter;

import android.widget.ImageView;

import com.cytedex.rest.api.WorkApi;
import com.cytedex.rest.domain.vo.WorkLoginVo;
import com.cytedex.workit.utils.RpcServiceFactory;

class WorkerAvatarThread extends Thread {
    final DiscussionAdminAdapter adapter;
    final String workerId;
    final ImageView imageView;

    WorkerAvatarThread(DiscussionAdminAdapter adapter, String workerId,
                       ImageView imageView) {
        this.adapter = adapter;
        this.workerId = workerId;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        super.run();
        WorkApi workApi = RpcServiceFactory
                .createService(WorkApi.class);
        // The lookup blocks this thread, not the caller. A non-numeric workerId makes parseLong
        // throw, which ends the thread without loading anything.
        WorkLoginVo workerVo = workApi.findById(Long.parseLong(workerId));
        if (workerVo != null) {
            adapter.loadLoginAvatar(workerVo, imageView);
        }
    }
}
