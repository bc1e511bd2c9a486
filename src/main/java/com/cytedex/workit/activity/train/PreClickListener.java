/*
 * On a "previous" click, stops any non-idle playback and then queues a single message 0 on the
 * activity's eventHandler.
 */
package com.cytedex.workit.activity.train;

import android.util.Log;
import android.view.View;

class PreClickListener implements View.OnClickListener {
    final VideoViewPlayingActivity activity;

    PreClickListener(VideoViewPlayingActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(android.view.View v) {
        Log.v("VideoViewPlayingActivity", "pre btn clicked");
        if (activity.playerStatus != VideoViewPlayingActivity.PlayerStatus.PLAYER_IDLE) {
            activity.videoView.stopPlayback();
        }
        // Dropping pending message 0 first means repeated clicks leave only one copy queued.
        if (activity.eventHandler.hasMessages(0)) {
            activity.eventHandler.removeMessages(0);
        }
        activity.eventHandler.sendEmptyMessage(0);

    }
}
