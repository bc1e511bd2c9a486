/*
 * Passes each click on its attached view to the activity's onLoadClick, ignoring the clicked view.
 */
package com.cytedex.workit.activity.train;

import android.view.View;

class LoadWebViewClickListener implements View.OnClickListener {
    private final CaptureActivity_ activity_;

    LoadWebViewClickListener(CaptureActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.onLoadClick();
    }

}
