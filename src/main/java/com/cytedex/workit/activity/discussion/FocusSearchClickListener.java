/*
 * Forwards a click to SearchFriendActivity_.showSearchCard, which toggles the search card's reveal
 * and focuses its text field.
 */
package com.cytedex.workit.activity.discussion;

import android.view.View;

class FocusSearchClickListener implements View.OnClickListener {

    final SearchFriendActivity_ activity;

    FocusSearchClickListener(SearchFriendActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSearchCard();
    }

}
