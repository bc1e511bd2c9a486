package com.cytedex.workit.activity.train;

import android.view.View;

/**
 * A tap on the picture shows or hides the player's controller.
 */
class ViewHolderClickListener implements View.OnClickListener {
    final VideoViewPlayingActivity_ activity;

    ViewHolderClickListener(VideoViewPlayingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewHolderClick();
    }
}
