/*
 * Forwards each tap to the activity's hasPermissions method, which ProjectActivity declares to
 * open the new-project screen.
 */
package com.cytedex.workit.activity.project;

import android.view.View;

class ProjectAddClickListener implements View.OnClickListener {
    private final ProjectActivity_ activity;

    ProjectAddClickListener(ProjectActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hasPermissions();
    }
}
