/*
 * Positive-button handler for the create-success dialog that finishes the owning activity, which
 * ends member selection once the discussion exists.
 */
package com.cytedex.workit.activity.discussion;

import android.content.DialogInterface;

class DialogDismissFinishListener implements DialogInterface.OnClickListener {
    final DiscussionCreateOrgActivity owner;

    DialogDismissFinishListener(DiscussionCreateOrgActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.finish();
    }
}
