/*
 * Negative-button handler of the disband dialog: it calls quitDiscussion for the activity's
 * discussion, and ExitCallback finishes the activity on success. showDisbandDialog passes a null
 * dialog, so dismissal is guarded.
 */
package com.cytedex.workit.activity.discussion;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DisbandDialogListener implements DialogInterface.OnClickListener {

    final DiscussionAdminActivity activity;

    final AlertDialog dialog;

    DisbandDialogListener(DiscussionAdminActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.quitDiscussion(activity.discussionId);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
