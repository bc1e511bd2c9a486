/*
 * View click listener that forwards every click, ignoring the view, to onMyBorrowClick on the held
 * BorrowActivity_.
 */
package com.cytedex.workit.activity.borrow;

import android.view.View;

class BorrowMyBorrowClickListener implements View.OnClickListener {
    final BorrowActivity_ activity;

    BorrowMyBorrowClickListener(BorrowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onMyBorrowClick();
    }
}
