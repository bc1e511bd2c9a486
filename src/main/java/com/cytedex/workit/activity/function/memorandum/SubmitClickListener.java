/*
 * Click listener that forwards a tap on the submit button to onSubmitClicked, which validates the
 * form and starts the save.
 */
package com.cytedex.workit.activity.function.memorandum;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final AddMemorandumActivity_ activity;

    SubmitClickListener(AddMemorandumActivity_ addMemorandumActivity_) {
        this.activity = addMemorandumActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.onSubmitClicked();
    }
}
