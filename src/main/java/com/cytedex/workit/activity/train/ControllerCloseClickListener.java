package com.cytedex.workit.activity.train;

import android.view.View;

/**
 * The controller's close button leaves the chat room and the player.
 */
class ControllerCloseClickListener implements View.OnClickListener {
    final VideoViewPlayingActivity_ activity;

    ControllerCloseClickListener(VideoViewPlayingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onControllerClose();
    }
}
