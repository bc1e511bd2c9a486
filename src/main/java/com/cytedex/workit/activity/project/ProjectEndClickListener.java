/*
 * Forwards a click on its view to the activity's pickEndTime, which opens the date picker for the
 * end view.
 */
package com.cytedex.workit.activity.project;

import android.view.View;

class ProjectEndClickListener implements View.OnClickListener {
    final NewProjectActivity_ activity;

    ProjectEndClickListener(NewProjectActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickEndTime();
    }
}
