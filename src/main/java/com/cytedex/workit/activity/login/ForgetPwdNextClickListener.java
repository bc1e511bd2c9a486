/*
 * Forwards clicks to the activity's onConfirmClick and passes the clicked view, so the id check
 * there still applies.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class ForgetPwdNextClickListener implements View.OnClickListener {
    final ForgetPwdNextActivity_ activity;

    ForgetPwdNextClickListener(ForgetPwdNextActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onConfirmClick(v);
    }
}
