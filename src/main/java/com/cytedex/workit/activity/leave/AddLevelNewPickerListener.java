package com.cytedex.workit.activity.leave;

import android.view.View;

/**
 * Bound to the add-approver image: opens the people picker.
 */
class AddLevelNewPickerListener implements View.OnClickListener {
    final AddLevelNewActivity_ activity;

    AddLevelNewPickerListener(AddLevelNewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hasPermissions();
    }
}
