/*
 * Forwards a click to SearchFriendActivity_.hideSearchCard, which calls the same reveal toggle as
 * showSearchCard.
 */
package com.cytedex.workit.activity.discussion;

import android.view.View;

class HideSearchCardClickListener implements View.OnClickListener {

    final SearchFriendActivity_ activity;

    HideSearchCardClickListener(SearchFriendActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideSearchCard();
    }
}
