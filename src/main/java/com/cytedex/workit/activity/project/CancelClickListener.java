package com.cytedex.workit.activity.project;

import android.content.DialogInterface;

/**
 * Does nothing itself: AlertDialog dismisses itself after a button press, so this negative button
 * only closes the dialog.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    private final ProjectActivity activity;

    CancelClickListener(ProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
