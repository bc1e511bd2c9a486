/*
 * Click listener for the hour-minute picker's cancel view. A click calls dismiss on the picker's
 * listener field.
 */
package com.cytedex.workit.view;

import android.view.View;

class CancelListener implements View.OnClickListener {

    final WLQQTimeHmPicker picker;

    CancelListener(WLQQTimeHmPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.listener.dismiss();
    }
}
