/*
 * Forwards each tap on its view to pickEndTime on the held AddGooutActivity_, opening the end-time
 * picker.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class AddGooutEndTimeClickListener implements View.OnClickListener {

    final AddGooutActivity_ activity;

    AddGooutEndTimeClickListener(AddGooutActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickEndTime();
    }
}
