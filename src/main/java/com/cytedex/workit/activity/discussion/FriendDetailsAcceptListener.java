/*
 * Click listener that calls hasPermissions on the FriendDetailsActivity_ it was built with,
 * whichever view was clicked.
 */
package com.cytedex.workit.activity.discussion;

import android.view.View;

class FriendDetailsAcceptListener
    implements View.OnClickListener
{

    private final FriendDetailsActivity_ activity;

    FriendDetailsAcceptListener(FriendDetailsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hasPermissions();
    }

}
