/*
 * Click listener that forwards a tap on the back button to onBackClicked, which finishes the
 * memorandum activity.
 */
package com.cytedex.workit.activity.function.memorandum;

import android.view.View;

class MemorandumBackClickListener implements View.OnClickListener {
    final MemorandumActivity_ activity;

    MemorandumBackClickListener(MemorandumActivity_ memorandumActivity_) {
        this.activity = memorandumActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackClicked();
    }
}
