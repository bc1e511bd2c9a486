/*
 * Forwards a click to the activity's addSubTask, which appends a task and asks for its name.
 */
package com.cytedex.workit.activity.project;

import android.view.View;

class AddSubTaskListener implements View.OnClickListener {

    final AddTaskActivity_ activity;

    AddSubTaskListener(AddTaskActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addSubTask();
    }
}
