/*
 * Click listener for SearchProjectListActivity_ that calls focusSearch, which reveals the search
 * card and focuses its field.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class SearchProjectFocusListener implements View.OnClickListener {
    final SearchProjectListActivity_ activity;

    SearchProjectFocusListener(SearchProjectListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.focusSearch();
    }
}
