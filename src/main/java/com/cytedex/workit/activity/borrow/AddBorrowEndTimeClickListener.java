/*
 * View click listener that forwards every click, ignoring the view, to onEndTimeClick on the
 * AddBorrowActivity_ it holds.
 */
package com.cytedex.workit.activity.borrow;

import android.view.View;

class AddBorrowEndTimeClickListener implements View.OnClickListener {
    final AddBorrowActivity_ activity;

    AddBorrowEndTimeClickListener(AddBorrowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onEndTimeClick();
    }
}
