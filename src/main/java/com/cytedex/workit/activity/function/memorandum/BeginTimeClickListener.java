/*
 * Click listener that forwards a tap on the begin-time field to onBeginClicked, which opens the
 * picker in begin mode.
 */
package com.cytedex.workit.activity.function.memorandum;

import android.view.View;

class BeginTimeClickListener implements View.OnClickListener {
    final AddMemorandumActivity_ activity;

    BeginTimeClickListener(AddMemorandumActivity_ addMemorandumActivity_) {
        this.activity = addMemorandumActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBeginClicked();
    }
}
