package com.cytedex.workit.activity.leave;

import android.view.View;

/**
 * Bound to the leave-type row: opens the type picker.
 */
class AddLevelNewSubmitListener implements View.OnClickListener {
    final AddLevelNewActivity_ activity;

    AddLevelNewSubmitListener(AddLevelNewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onLeaveTypeClick();
    }
}
