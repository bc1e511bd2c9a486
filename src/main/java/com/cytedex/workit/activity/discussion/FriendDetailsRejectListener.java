/*
 * Click listener that calls callPhone on the FriendDetailsActivity_ it was built with, ignoring
 * which view was clicked.
 */
package com.cytedex.workit.activity.discussion;

import android.view.View;

class FriendDetailsRejectListener
    implements View.OnClickListener
{

    private final FriendDetailsActivity_ activity;

    FriendDetailsRejectListener(FriendDetailsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.callPhone();
    }

}
