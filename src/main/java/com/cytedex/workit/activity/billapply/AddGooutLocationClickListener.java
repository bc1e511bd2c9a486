/*
 * Forwards each tap to openLocationMap on the held AddGooutActivity_, starting the map screen for
 * choosing the place.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class AddGooutLocationClickListener implements View.OnClickListener {

    final AddGooutActivity_ activity;

    AddGooutLocationClickListener(AddGooutActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openLocationMap();
    }
}
