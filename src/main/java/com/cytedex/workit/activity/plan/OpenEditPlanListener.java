/*
 * Click listener that opens the plan editor by calling openEditPlan on the given
 * PlanDetailActivity_.
 */
package com.cytedex.workit.activity.plan;

import android.view.View;

class OpenEditPlanListener implements View.OnClickListener {
    final PlanDetailActivity_ activity;

    OpenEditPlanListener(PlanDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEditPlan();
    }
}
