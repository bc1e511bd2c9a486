/*
 * Click listener that forwards every click to the activity's onActionClicked and adds no checks or
 * state of its own.
 */
package com.cytedex.workit.activity.discussion;

import android.view.View;

class DiscussionAdminClickListener2 implements View.OnClickListener {
    final DiscussionAdminActivity_ activity;

    DiscussionAdminClickListener2(DiscussionAdminActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onActionClicked();
    }
}
