/*
 * Click listener that forwards a tap on the ring row to openSelectRing, which starts
 * SelectRingActivity_.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class SelectRingClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SelectRingClickListener(
            SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openSelectRing();
    }
}
