/*
 * Forwards a click on its view to the activity's pickStartTime, which opens the date picker for
 * the start view.
 */
package com.cytedex.workit.activity.project;

import android.view.View;

class ProjectStartClickListener implements View.OnClickListener {
    final NewProjectActivity_ activity;

    ProjectStartClickListener(NewProjectActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickStartTime();
    }
}
