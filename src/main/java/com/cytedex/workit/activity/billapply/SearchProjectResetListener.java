/*
 * Click listener for SearchProjectListActivity_ that calls expandSearch, which toggles the search
 * card's reveal animation.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class SearchProjectResetListener implements View.OnClickListener {
    final SearchProjectListActivity_ activity;

    SearchProjectResetListener(SearchProjectListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.expandSearch();
    }
}
