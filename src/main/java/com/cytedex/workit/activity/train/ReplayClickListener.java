/*
 * On click, sends empty message 2 to the activity's eventHandler, without stopping playback or
 * checking player state.
 */
package com.cytedex.workit.activity.train;

import android.view.View;

class ReplayClickListener implements View.OnClickListener {
    final VideoViewPlayingActivity activity;

    ReplayClickListener(VideoViewPlayingActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.eventHandler.sendEmptyMessage(2);

    }
}
