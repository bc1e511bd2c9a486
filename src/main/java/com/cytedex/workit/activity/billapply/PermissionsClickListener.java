/*
 * Click listener that forwards every click to the activity's hasPermissions, whichever view was
 * clicked.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class PermissionsClickListener implements View.OnClickListener {
    final AddLevelActivity_ activity;

    PermissionsClickListener(AddLevelActivity_ addLevelActivity_) {
        this.activity = addLevelActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.hasPermissions();
    }
}
