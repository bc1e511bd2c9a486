/*
 * Click handler that forwards every click to hasPermissions on the held SexActivity_.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class SexClickListener implements View.OnClickListener {

    final SexActivity_ activity;

    SexClickListener(SexActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hasPermissions();
    }
}
