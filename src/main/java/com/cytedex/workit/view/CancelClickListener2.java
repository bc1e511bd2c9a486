/*
 * Closes the time picker's dialog on click without reading or applying any picked value.
 */
package com.cytedex.workit.view;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
    final WLQQTimePicker picker;

    CancelClickListener2(WLQQTimePicker wLQQTimePicker) {
        this.picker = wLQQTimePicker;
    }

    public void onClick(View view) {
        this.picker.dialog.dismiss();
    }
}
