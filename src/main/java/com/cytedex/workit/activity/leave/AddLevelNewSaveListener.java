package com.cytedex.workit.activity.leave;

import android.view.View;

/**
 * Bound to the end-time field: opens the time picker for the end.
 */
class AddLevelNewSaveListener implements View.OnClickListener {
    final AddLevelNewActivity_ activity;

    AddLevelNewSaveListener(AddLevelNewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onEndTimeClick();
    }
}
