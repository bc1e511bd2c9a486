/*
 * Forwards each tap to pickStartTime on the held AddGooutActivity_, opening the date picker bound
 * to the start label.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class AddGooutStartTimeClickListener implements View.OnClickListener {

    final AddGooutActivity_ activity;

    AddGooutStartTimeClickListener(AddGooutActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickStartTime();
    }
}
