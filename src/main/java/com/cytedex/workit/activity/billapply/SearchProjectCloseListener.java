/*
 * Click listener for SearchProjectListActivity_ that calls hasPermissions, which hides the
 * keyboard and closes the screen.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class SearchProjectCloseListener implements View.OnClickListener {
    final SearchProjectListActivity_ activity;

    SearchProjectCloseListener(SearchProjectListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hasPermissions();
    }
}
