/*
 * Click listener that forwards a tap on the login-password row to openSetPassword, which starts
 * SetPwdActivity_.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class SetPasswordClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SetPasswordClickListener(
            SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openSetPassword();
    }
}
