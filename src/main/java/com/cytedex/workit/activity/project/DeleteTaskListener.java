/*
 * Forwards a click to the activity's deleteCurrentTask, which removes the current task unless it
 * is the only one.
 */
package com.cytedex.workit.activity.project;

import android.view.View;

class DeleteTaskListener implements View.OnClickListener {

    final AddTaskActivity_ activity;

    DeleteTaskListener(AddTaskActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteCurrentTask();
    }
}
