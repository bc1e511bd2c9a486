/*
 * Consumes every back-key event, down or up, that reaches the password popup's content view; other
 * keys pass through unhandled.
 */
package com.cytedex.workit.activity.pay;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {

    final PaySlipActivity activity;

    BackKeyListener(PaySlipActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
