/*
 * Click listener that forwards every click to startExam on the given VideoPlayActivity_,
 * regardless of which view was clicked.
 */
package com.cytedex.workit.activity.other;

import android.view.View;

class PlayButtonClickListener implements View.OnClickListener {

    final VideoPlayActivity_ activity;

    PlayButtonClickListener(VideoPlayActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startExam();
    }
}
