/*
 * Fetches media details for the activity's videoSource and stores BVideoView's supported
 * resolution back on the activity.
 */
package com.cytedex.workit.activity.train;

import android.os.Looper;

import com.baidu.cyberplayer.core.BVideoView;

class MediaInfoLoader implements Runnable {
    final VideoViewPlayingActivity activity;

    MediaInfoLoader(VideoViewPlayingActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        // Looper.prepare throws on a thread that already has a Looper, so run this on a fresh
        // thread.
        Looper.prepare();
        BVideoView.getMediaInfo(activity, activity.videoSource);
        activity.supportedResolution = BVideoView.getSupportedResolution();

    }
}
