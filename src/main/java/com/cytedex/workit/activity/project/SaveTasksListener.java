/*
 * Forwards a click to the activity's saveTasks, which returns the task list only when all tasks
 * pass its checks.
 */
package com.cytedex.workit.activity.project;

import android.view.View;

class SaveTasksListener implements View.OnClickListener{
    final AddTaskActivity_ activity;

    SaveTasksListener(AddTaskActivity_ activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.saveTasks();
    }
}
