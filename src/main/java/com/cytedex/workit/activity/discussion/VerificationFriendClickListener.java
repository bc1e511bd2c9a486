/*
 * Click listener that forwards every click to hasPermissions on the activity and adds no checks of
 * its own.
 */
package com.cytedex.workit.activity.discussion;

import android.view.View;

class VerificationFriendClickListener implements View.OnClickListener {
    final VerificationFriendActivity_ activity;

    VerificationFriendClickListener(VerificationFriendActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hasPermissions();
    }
}
