package com.cytedex.workit.activity.discussion;

import android.view.View;

/**
 * Forwards any tap to the activity's onRenameClick; the tapped view is not used.
 */
class DiscussionNameClickListener implements View.OnClickListener {
    final DiscussionAdminActivity_ activity;

    DiscussionNameClickListener(DiscussionAdminActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRenameClick();
    }
}
