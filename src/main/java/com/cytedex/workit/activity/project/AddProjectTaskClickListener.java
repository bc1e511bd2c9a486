package com.cytedex.workit.activity.project;

import android.view.View;

class AddProjectTaskClickListener implements View.OnClickListener {
    private final ProjectActivity activity;

    AddProjectTaskClickListener(ProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed after the add-task screen starts, so it is not left open on return.
        AddProjectTaskActivity_.builderFor(activity).start();

        activity.popupWindow.dismiss();
    }
}
