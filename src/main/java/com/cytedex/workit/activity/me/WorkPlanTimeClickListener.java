/*
 * Click listener that forwards a tap on the work-plan time to onWorkPlanTimeClick, which opens the
 * time picker with type 1.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class WorkPlanTimeClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    WorkPlanTimeClickListener(
            SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onWorkPlanTimeClick();
    }
}
