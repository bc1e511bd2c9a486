/*
 * Forwards a click to hasPermissions on the FriendMessageHandleActivity_ it was built with. The
 * clicked view is not used.
 */
package com.cytedex.workit.activity.discussion;

import android.view.View;

class FirstActionClickListener
        implements View.OnClickListener {
    final FriendMessageHandleActivity_ activity;

    FirstActionClickListener(FriendMessageHandleActivity_ activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        this.activity.hasPermissions();
    }
}
