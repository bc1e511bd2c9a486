/*
 * Forwards each tap to chooseProject on the held AddGooutActivity_, starting the project search
 * under request code 10000.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class AddGooutProjectClickListener implements View.OnClickListener {

    final AddGooutActivity_ activity;

    AddGooutProjectClickListener(AddGooutActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseProject();
    }
}
