/*
 * Negative-button handler of the discussion-name dialog that does nothing itself, so the dialog's
 * default dismissal just closes it.
 */
package com.cytedex.workit.activity.discussion;

import android.content.DialogInterface;

class OrganizationCancelListener implements DialogInterface.OnClickListener {
    final DiscussionCreateOrgActivity owner;

    OrganizationCancelListener(DiscussionCreateOrgActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
