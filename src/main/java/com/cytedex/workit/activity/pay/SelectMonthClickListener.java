package com.cytedex.workit.activity.pay;

import android.view.View;

/**
 * Attached to time_ll in PaySlipActivity_.onViewChanged(provider). Each tap opens the month picker
 * through hasPermissions.
 */
class SelectMonthClickListener implements View.OnClickListener {

    private final PaySlipActivity_ activity;

    SelectMonthClickListener(PaySlipActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hasPermissions();
    }
}
