/*
 * Click listener that forwards a tap on the add button to onAddClicked, which opens the memo form
 * for the displayed date.
 */
package com.cytedex.workit.activity.function.memorandum;

import android.view.View;

class MemorandumAddClickListener implements View.OnClickListener {
    final MemorandumActivity_ activity;

    MemorandumAddClickListener(MemorandumActivity_ memorandumActivity_) {
        this.activity = memorandumActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.onAddClicked();
    }
}
