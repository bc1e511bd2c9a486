/*
 * Forwards each click on the view it is attached to to the activity's onActionClick, ignoring
 * which view was clicked.
 */
package com.cytedex.workit.activity.train;

import android.view.View;

class ActivityActionClickListener implements View.OnClickListener {
    private final CaptureActivity_ activity_;

    ActivityActionClickListener(CaptureActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.onActionClick();
    }

}
