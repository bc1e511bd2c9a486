/*
 * Forwards a click on its view to the activity's addTask, which checks the project period before
 * opening the task editor.
 */
package com.cytedex.workit.activity.project;

import android.view.View;

class AddTaskClickListener implements View.OnClickListener {
    final NewProjectActivity_ activity;

    AddTaskClickListener(NewProjectActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addTask();
    }
}
