package com.cytedex.workit.activity.project;

import android.content.DialogInterface;

/**
 * Dialog button handler that starts the new-project screen without a request code, so no result
 * returns to the project list.
 */
class CreateProjectClickListener implements DialogInterface.OnClickListener {
    private final ProjectActivity activity;

    CreateProjectClickListener(ProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NewProjectActivity_.createIntent(activity).start();
    }
}
