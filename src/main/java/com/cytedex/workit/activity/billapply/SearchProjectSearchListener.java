/*
 * Click listener for SearchProjectListActivity_ that calls confirmSearch, which searches unless
 * the field is empty.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class SearchProjectSearchListener implements View.OnClickListener {
    final SearchProjectListActivity_ activity;

    SearchProjectSearchListener(SearchProjectListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmSearch();
    }
}
