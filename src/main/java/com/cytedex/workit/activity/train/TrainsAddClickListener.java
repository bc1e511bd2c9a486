/*
 * Routes clicks on the add control to the activity's hasPermissions call. The clicked view itself
 * is ignored.
 */
package com.cytedex.workit.activity.train;

import android.view.View;

class TrainsAddClickListener implements View.OnClickListener {
    final VideotapeListActivity_ activity;

    TrainsAddClickListener(VideotapeListActivity_ activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(android.view.View v) {
                activity.hasPermissions();
    }
}
