/*
 * Click listener that forwards a tap on the logout control to onExitClicked, which opens the
 * confirm dialog.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    ExitClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onExitClicked();
    }
}
