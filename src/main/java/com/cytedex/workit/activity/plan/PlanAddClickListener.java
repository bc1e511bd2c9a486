/*
 * Forwards each tap on the attached view to the activity's hasPermissions method and ignores the
 * view itself.
 */
package com.cytedex.workit.activity.plan;

import android.view.View;

class PlanAddClickListener implements View.OnClickListener {
    private final PlanListActivity_ activity;

    PlanAddClickListener(PlanListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hasPermissions();
    }
}
