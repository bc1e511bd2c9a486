/*
 * Relays each click on its attached view to the activity's onCaptureClick, ignoring the clicked
 * view itself.
 */
package com.cytedex.workit.activity.train;

import android.view.View;

class CaptureClickListener implements View.OnClickListener {
    private final CaptureActivity_ activity_;

    CaptureClickListener(CaptureActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.onCaptureClick();
    }

}
