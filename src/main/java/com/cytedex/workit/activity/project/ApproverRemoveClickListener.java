/*
 * Forwards a click on its view to the activity's removeApprover, which drops only the last
 * approver, if any.
 */
package com.cytedex.workit.activity.project;

import android.view.View;

class ApproverRemoveClickListener implements View.OnClickListener {
    final NewProjectActivity_ activity;

    ApproverRemoveClickListener(NewProjectActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.removeApprover();
    }
}
