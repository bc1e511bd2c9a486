/*
 * Click listener that forwards every click to the activity's pickApprover, whichever view was
 * clicked.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class PickApproverClickListener implements View.OnClickListener {
    final AddLevelActivity_ activity;

    PickApproverClickListener(AddLevelActivity_ addLevelActivity_) {
        this.activity = addLevelActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.pickApprover();
    }
}
