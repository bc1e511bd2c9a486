/*
 * View click listener that forwards every click, ignoring the view, to onManageClick on the held
 * BorrowActivity_.
 */
package com.cytedex.workit.activity.borrow;

import android.view.View;

class BorrowAddClickListener implements View.OnClickListener {
    final BorrowActivity_ activity;

    BorrowAddClickListener(BorrowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onManageClick();
    }
}
