/*
 * Click listener that forwards a tap on the end-time field to onEndClicked, which opens the picker
 * in end mode.
 */
package com.cytedex.workit.activity.function.memorandum;

import android.view.View;

class EndTimeClickListener implements View.OnClickListener {
    final AddMemorandumActivity_ activity;

    EndTimeClickListener(AddMemorandumActivity_ addMemorandumActivity_) {
        this.activity = addMemorandumActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.onEndClicked();
    }
}
