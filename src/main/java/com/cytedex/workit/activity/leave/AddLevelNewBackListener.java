package com.cytedex.workit.activity.leave;

import android.view.View;

/**
 * Bound to the start-time field: opens the time picker for the start.
 */
class AddLevelNewBackListener implements View.OnClickListener {
    final AddLevelNewActivity_ activity;

    AddLevelNewBackListener(AddLevelNewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onStartTimeClick();
    }
}
