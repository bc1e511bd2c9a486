/*
 * Holds the LeaveListActivity_ it was made with; openAddLeave there drops the tap when
 * ClickUtil.isClickEnabled returns false.
 */
package com.cytedex.workit.activity.leave;

import android.view.View;

/**
 * Passes the add-button tap on to openAddLeave.
 */
class LeaveListClickListener implements View.OnClickListener {
    final LeaveListActivity_ activity;

    LeaveListClickListener(LeaveListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAddLeave();
    }
}
