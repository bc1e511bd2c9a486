/*
 * Click listener that ignores the clicked view and calls pickBeginTime on the activity it was
 * built with.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class BeginTimeClickListener implements View.OnClickListener {
    final AddEvectionActivity_ activity;

    BeginTimeClickListener(AddEvectionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickBeginTime();
    }
}
