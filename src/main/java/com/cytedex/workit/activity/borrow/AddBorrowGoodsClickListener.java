/*
 * View click listener that forwards every click, ignoring the view, to onGoodsClick on the
 * AddBorrowActivity_ it holds.
 */
package com.cytedex.workit.activity.borrow;

import android.view.View;

class AddBorrowGoodsClickListener implements View.OnClickListener {
    final AddBorrowActivity_ activity;

    AddBorrowGoodsClickListener(AddBorrowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onGoodsClick();
    }
}
