/*
 * Click handler that forwards to openCreateSummary on the held activity, starting the new-summary
 * screen with request code 1.
 */
package com.cytedex.workit.activity.work;

import android.view.View;

class WorkSummaryActionListener implements View.OnClickListener{

    final WorkSummaryActivity_ activity;

    WorkSummaryActionListener(WorkSummaryActivity_ activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCreateSummary();
    }
}
