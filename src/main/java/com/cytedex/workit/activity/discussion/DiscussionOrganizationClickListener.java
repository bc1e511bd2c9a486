/*
 * Click listener that forwards every click to the activity's onFinishClicked and keeps no state of
 * its own beyond that activity.
 */
package com.cytedex.workit.activity.discussion;

import android.view.View;

class DiscussionOrganizationClickListener implements View.OnClickListener {
    final DiscussionOrganizationActivity_ activity;

    DiscussionOrganizationClickListener(DiscussionOrganizationActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onFinishClicked();
    }
}
