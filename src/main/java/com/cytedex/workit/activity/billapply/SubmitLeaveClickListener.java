/*
 * Click listener that forwards every click to the activity's submitLeave, whichever view was
 * clicked.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class SubmitLeaveClickListener implements View.OnClickListener {
    final AddLevelActivity_ activity;

    SubmitLeaveClickListener(AddLevelActivity_ addLevelActivity_) {
        this.activity = addLevelActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.submitLeave();
    }
}
