/*
 * Negative-button handler for the remove-member dialog; onClick does nothing and the stored
 * activity isn't read, so tapping just closes the dialog.
 */
package com.cytedex.workit.activity.discussion;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final DiscussionAdminActivity activity;

    CancelDialogListener(DiscussionAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
