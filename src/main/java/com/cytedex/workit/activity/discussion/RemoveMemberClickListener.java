/*
 * Positive-button handler of the remove-member dialog, bound to one user id. removeMember kicks
 * that user, or disbands if the id is the current user's. The dialog is then dismissed here, since
 * the button's default close was replaced.
 */
package com.cytedex.workit.activity.discussion;

import android.app.AlertDialog;
import android.view.View;

class RemoveMemberClickListener implements View.OnClickListener {

    final DiscussionAdminActivity activity;

    final String userId;

    final AlertDialog dialog;

    RemoveMemberClickListener(DiscussionAdminActivity activity, String userId, AlertDialog dialog) {
        this.activity = activity;
        this.userId = userId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.removeMember(userId);
        dialog.dismiss();
    }

}
