/*
 * View click listener that forwards every click, ignoring the view, to onSubmitClick on the
 * AddBorrowActivity_ it holds.
 */
package com.cytedex.workit.activity.borrow;

import android.view.View;

class AddBorrowSubmitClickListener implements View.OnClickListener {
    final AddBorrowActivity_ activity;

    AddBorrowSubmitClickListener(AddBorrowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSubmitClick();
    }
}
