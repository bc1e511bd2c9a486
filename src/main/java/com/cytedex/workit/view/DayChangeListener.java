/*
 * Wheel listener that stores the picked day index on the time picker. It then posts 273 (refresh
 * display) and 275 (rebuild days), which the handler runs in that order.
 */
package com.cytedex.workit.view;

class DayChangeListener implements WheelView.OnWheelChangeListener {

    final WLQQTimePicker picker;

    DayChangeListener(WLQQTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueChanged(int i, String value) {
        picker.selectedDay = i;
        picker.handler.sendEmptyMessage(273);
        picker.handler.sendEmptyMessage(275);

    }

    @Override
    public void onValueScrolled(int i, String value) {
    }
}
