/*
 * Relays clicks to the activity's onClick, which in ForgetPayPwdActivity chooses code request or
 * form submit by view id.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class ForgetPayPwdClickListener implements View.OnClickListener {
    final ForgetPayPwdActivity_ activity;

    ForgetPayPwdClickListener(ForgetPayPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onClick(view);
    }
}
