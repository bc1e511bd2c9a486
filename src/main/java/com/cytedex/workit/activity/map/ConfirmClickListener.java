/*
 * Forwards a click on the view it is attached to into the activity's onConfirmClick, through a
 * final reference.
 */
package com.cytedex.workit.activity.map;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final LoactionMapActivity_ activity;

    ConfirmClickListener(LoactionMapActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onConfirmClick();
    }
}
