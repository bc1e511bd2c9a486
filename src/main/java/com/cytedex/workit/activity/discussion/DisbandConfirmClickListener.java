/*
 * Positive-button handler of the disband dialog: it calls removeMember with the owner's id, which
 * kicks every other member and then quits, and then dismisses the dialog itself.
 */
package com.cytedex.workit.activity.discussion;

import android.app.AlertDialog;
import android.view.View;

class DisbandConfirmClickListener implements View.OnClickListener {

    final DiscussionAdminActivity activity;

    final AlertDialog dialog;

    DisbandConfirmClickListener(DiscussionAdminActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.removeMember(activity.ownerId);
        dialog.dismiss();
    }
}
