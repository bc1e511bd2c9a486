/*
 * View click listener that forwards every click, ignoring the view, to onStartTimeClick on the
 * AddBorrowActivity_ it holds.
 */
package com.cytedex.workit.activity.borrow;

import android.view.View;

class AddBorrowStartClickListener implements View.OnClickListener {
    final AddBorrowActivity_ activity;

    AddBorrowStartClickListener(AddBorrowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onStartTimeClick();
    }
}
