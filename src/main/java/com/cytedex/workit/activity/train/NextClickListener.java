/*
 * Click handler for the next button that only writes a verbose log line. It leaves the activity
 * and player untouched.
 */
package com.cytedex.workit.activity.train;

import android.util.Log;
import android.view.View;

class NextClickListener implements View.OnClickListener {
    final VideoViewPlayingActivity activity;

    NextClickListener(VideoViewPlayingActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(android.view.View v) {

        Log.v("VideoViewPlayingActivity", "next btn clicked");
    }
}
