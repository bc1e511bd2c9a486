/*
 * Forwards a tap on a sub-task row to the activity's renameTask, passing the row position so the
 * rename dialog edits that task.
 */
package com.cytedex.workit.activity.project;

import android.view.View;
import android.widget.AdapterView;

class TaskItemClickListener implements AdapterView.OnItemClickListener {
    final NewProjectActivity_ activity;

    TaskItemClickListener(NewProjectActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.renameTask(position);
    }
}
