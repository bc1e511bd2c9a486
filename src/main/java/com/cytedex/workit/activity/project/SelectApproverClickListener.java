/*
 * Forwards a click on its view to the activity's selectApprover, which opens the organization
 * picker under request code 1.
 */
package com.cytedex.workit.activity.project;

import android.view.View;

class SelectApproverClickListener implements View.OnClickListener {
    final NewProjectActivity_ activity;

    SelectApproverClickListener(NewProjectActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectApprover();
    }
}
