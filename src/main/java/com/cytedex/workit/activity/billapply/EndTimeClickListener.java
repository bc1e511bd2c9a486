/*
 * Click listener that ignores the clicked view and calls pickEndTime on the activity it was built
 * with.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class EndTimeClickListener implements View.OnClickListener {
    final AddEvectionActivity_ activity;

    EndTimeClickListener(AddEvectionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickEndTime();
    }
}
