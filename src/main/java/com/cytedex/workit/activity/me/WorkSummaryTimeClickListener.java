/*
 * Click listener that forwards a tap on the work-summary time to onWorkSummaryTimeClick, which
 * opens the time picker with type 2.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class WorkSummaryTimeClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    WorkSummaryTimeClickListener(
            SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onWorkSummaryTimeClick();
    }
}
