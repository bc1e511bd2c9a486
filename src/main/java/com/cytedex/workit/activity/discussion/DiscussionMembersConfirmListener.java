/*
 * Positive-button handler of the create-success dialog. It reloads the discussion's members so
 * they appear checked, then dismisses the dialog, because replacing the button's listener stopped
 * the automatic dismissal.
 */
package com.cytedex.workit.activity.discussion;

import android.app.AlertDialog;
import android.view.View;

class DiscussionMembersConfirmListener implements View.OnClickListener {
    final DiscussionCreateOrgActivity owner;
    final AlertDialog dialog;

    DiscussionMembersConfirmListener(DiscussionCreateOrgActivity owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.owner.fetchDiscussionMembers(this.owner.discussionId);
        this.dialog.dismiss();
    }
}
