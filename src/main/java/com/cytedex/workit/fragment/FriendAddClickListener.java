/*
 * Click handler that forwards every tap on its view to the owning FriendsFragment's openSearch and
 * keeps no other state.
 */
package com.cytedex.workit.fragment;

import android.view.View;

class FriendAddClickListener implements View.OnClickListener {
    final FriendsFragment fragment;

    FriendAddClickListener(FriendsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        fragment.openSearch();
    }
}
