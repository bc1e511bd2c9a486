/*
 * View click listener that forwards every click, ignoring the view, to onReasonClick on the
 * AddBorrowActivity_ it holds.
 */
package com.cytedex.workit.activity.borrow;

import android.view.View;

class AddBorrowReasonClickListener implements View.OnClickListener {
    final AddBorrowActivity_ activity;

    AddBorrowReasonClickListener(AddBorrowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onReasonClick();
    }
}
