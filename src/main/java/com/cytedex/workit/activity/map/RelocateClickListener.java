/*
 * Forwards a click on the view it is attached to into the activity's onRelocateClick, through a
 * final reference to that activity.
 */
package com.cytedex.workit.activity.map;

import android.view.View;

class RelocateClickListener implements View.OnClickListener {

    final LoactionMapActivity_ activity;

    RelocateClickListener(LoactionMapActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRelocateClick();
    }
}
