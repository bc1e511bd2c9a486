/*
 * Forwards a click to onRejectClick on the FriendMessageHandleActivity_ it was built with. The
 * clicked view is not used.
 */
package com.cytedex.workit.activity.discussion;

import android.view.View;

class SecondActionClickListener
        implements View.OnClickListener {
    final FriendMessageHandleActivity_ activity;

    SecondActionClickListener(FriendMessageHandleActivity_ activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        this.activity.onRejectClick();
    }
}
