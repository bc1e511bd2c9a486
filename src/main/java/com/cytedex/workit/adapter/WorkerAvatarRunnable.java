/*
 * Shows a worker's avatar in an image view. The worker's avatar path is expanded to a full URL by
 * UiHelper, then loaded through the universal image loader with the owning adapter's imageLoader
 * field as the third argument.
 */
package com.cytedex.workit.adapter;

import android.widget.ImageView;

import com.cytedex.rest.domain.vo.WorkLoginVo;
import com.cytedex.workit.utils.UiHelper;

import com.nostra13.universalimageloader.core.ImageLoader;

class WorkerAvatarRunnable implements Runnable {
    final DiscussionAdminAdapter adapter;
    final WorkLoginVo worker;
    final ImageView imageView;

    WorkerAvatarRunnable(DiscussionAdminAdapter adapter, WorkLoginVo worker,
                         ImageView imageView) {
        this.adapter = adapter;
        this.worker = worker;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        String avatarUrl = UiHelper.getInstance().toFullUrl(worker.getAvatar());
        ImageLoader.getInstance().displayImage(avatarUrl, imageView, adapter.imageLoader);
    }

}
