/*
 * Click listener bound to one AddGooutActivity_ at construction; any click on its view calls that
 * activity's submit method.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class AddGooutEndTimeListener implements View.OnClickListener {
    final AddGooutActivity_ activity;

    AddGooutEndTimeListener(AddGooutActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
