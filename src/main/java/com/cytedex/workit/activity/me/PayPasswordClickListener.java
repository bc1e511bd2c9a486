/*
 * Click listener that forwards a tap on the pay-password row to openPayPassword, which starts
 * SetPayPwdActivity_.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class PayPasswordClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    PayPasswordClickListener(
            SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openPayPassword();
    }
}
