/*
 * Click listener that sends each click to the activity's hasPermissions, whichever view was
 * clicked.
 */
package com.cytedex.workit.activity.project;

import android.view.View;

class SubmitClickListener
    implements View.OnClickListener
{

    final AddProjectTaskActivity_ activity;

    SubmitClickListener(AddProjectTaskActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hasPermissions();
    }

}
