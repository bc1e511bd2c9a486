/*
 * Click listener that calls onEndTimeClick on the held AddOverTimeActivity_, whichever view it is
 * attached to.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class AddOverTimeTypeListener implements View.OnClickListener {

    final AddOverTimeActivity_ activity;

    AddOverTimeTypeListener(AddOverTimeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onEndTimeClick();
    }

}
