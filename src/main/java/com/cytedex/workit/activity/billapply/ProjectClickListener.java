/*
 * Click listener that ignores the clicked view and calls openProjectSearch on the activity it was
 * built with.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class ProjectClickListener implements View.OnClickListener {
    final AddEvectionActivity_ activity;

    ProjectClickListener(AddEvectionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openProjectSearch();
    }
}
