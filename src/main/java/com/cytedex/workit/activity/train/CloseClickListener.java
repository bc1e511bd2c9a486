/*
 * Sends each click on its attached view to the activity's onCloseClick, ignoring the clicked view.
 */
package com.cytedex.workit.activity.train;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    private final CaptureActivity_ activity_;

    CloseClickListener(CaptureActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.onCloseClick();
    }

}
