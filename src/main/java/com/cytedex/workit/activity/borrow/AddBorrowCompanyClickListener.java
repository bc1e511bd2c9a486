/*
 * View click listener that forwards every click, ignoring the view, to hasPermissions on the
 * AddBorrowActivity_ it holds.
 */
package com.cytedex.workit.activity.borrow;

import android.view.View;

class AddBorrowCompanyClickListener implements View.OnClickListener {
    final AddBorrowActivity_ activity;

    AddBorrowCompanyClickListener(AddBorrowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hasPermissions();
    }
}
