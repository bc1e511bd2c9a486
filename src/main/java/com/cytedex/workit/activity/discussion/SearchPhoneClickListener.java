/*
 * Forwards the search button's click to SearchFriendActivity_.onSearchClick, which checks the
 * phone number before starting a background search.
 */
package com.cytedex.workit.activity.discussion;

import android.view.View;

class SearchPhoneClickListener implements View.OnClickListener {

    final SearchFriendActivity_ activity;

    SearchPhoneClickListener(SearchFriendActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSearchClick();
    }
}
