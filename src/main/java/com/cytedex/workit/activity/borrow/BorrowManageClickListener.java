/*
 * View click listener that forwards every click, ignoring the view, to hasPermissions on the held
 * BorrowActivity_.
 */
package com.cytedex.workit.activity.borrow;

import android.view.View;

class BorrowManageClickListener implements View.OnClickListener {
    final BorrowActivity_ activity;

    BorrowManageClickListener(BorrowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hasPermissions();
    }
}
