/*
 * Click listener bound to one AddGooutActivity_ instance at construction; it ignores which view
 * was clicked and always opens that activity's approval flow.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

/**
 * Forwards clicks to AddGooutActivity_.showApprovalFlow().
 */
class AddGooutDialogListener implements View.OnClickListener {
    final AddGooutActivity_ activity;

    AddGooutDialogListener(AddGooutActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showApprovalFlow();
    }
}
