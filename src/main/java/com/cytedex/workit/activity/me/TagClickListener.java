/*
 * Click handler that forwards every click to hasPermissions on the held TagActivity_.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class TagClickListener implements View.OnClickListener {

    final TagActivity_ activity;

    TagClickListener(TagActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hasPermissions();
    }
}
