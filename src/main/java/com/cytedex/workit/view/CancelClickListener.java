/*
 * Closes the day picker when clicked by calling dismiss on the picker's listener, reporting no
 * picked value.
 */
package com.cytedex.workit.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final WLQQTimeDayPicker picker;

    CancelClickListener(WLQQTimeDayPicker wlqqTimeDayPicker) {
        picker = wlqqTimeDayPicker;
    }

    @Override
    public void onClick(View view) {
        picker.listener.dismiss();
    }
}
