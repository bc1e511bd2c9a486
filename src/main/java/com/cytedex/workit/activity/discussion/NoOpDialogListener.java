/*
 * Negative-button handler of the rename dialog: onClick does nothing, so cancelling just closes
 * the dialog and leaves the name as it was.
 */
package com.cytedex.workit.activity.discussion;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

    final DiscussionAdminActivity activity;

    NoOpDialogListener(DiscussionAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
