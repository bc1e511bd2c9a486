/*
 * Calls the activity's hasPermissions whenever the view this listener is attached to is clicked.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class CardClickListener implements View.OnClickListener {

    final CardActivity_ activity;

    CardClickListener(CardActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hasPermissions();
    }
}
