/*
 * Forwards a view click to DiscussionAdminActivity_.onExitClick, which quits the discussion or,
 * for the owner, asks whether to disband it.
 */
package com.cytedex.workit.activity.discussion;

import android.view.View;

class DiscussionAdminClickListener implements View.OnClickListener {

    final DiscussionAdminActivity_ activity;

    DiscussionAdminClickListener(DiscussionAdminActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onExitClick();
    }
}
