package com.cytedex.workit.utils;

import android.widget.ImageView;

/** Responsible for setting resources when executed so the image is visible. */
class ImageResourceSetter implements Runnable {
    final Downloader client;
    final ImageView imageView;
    final int resId;

    ImageResourceSetter(Downloader client, ImageView imageView, int resId) {
        this.client = client;
        this.imageView = imageView;
        this.resId = resId;
    }

    /**
     * This touches the ImageView directly, so it must be executed on the main thread.
     */
    @Override
    public void run() {
        imageView.setImageResource(resId);
    }
}
