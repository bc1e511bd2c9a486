/*
 * Holds the DepartActivity_ it was built with; onItemClick there looks the position up with
 * adapter.getItem and picks that department.
 */
package com.cytedex.workit.activity.login;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sends a tapped department row to onItemClick by position.
 */
class DepartItemClickListener implements AdapterView.OnItemClickListener {

    final DepartActivity_ activity;

    DepartItemClickListener(DepartActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick(position);
    }
}
