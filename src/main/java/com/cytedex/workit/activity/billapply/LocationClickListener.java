/*
 * Click listener that ignores the clicked view and calls openLocationMap on the activity it was
 * built with.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class LocationClickListener implements View.OnClickListener {
    final AddEvectionActivity_ activity;

    LocationClickListener(AddEvectionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openLocationMap();
    }
}
