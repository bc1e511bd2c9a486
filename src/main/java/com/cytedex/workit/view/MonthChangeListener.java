/*
 * Wheel listener that stores the picked month as a 1-based value, so index 0 becomes 1, and then
 * posts message 273 to the picker's handler.
 */
package com.cytedex.workit.view;

class MonthChangeListener implements WheelView.OnWheelChangeListener {

    final WLQQTimePicker picker;

    MonthChangeListener(WLQQTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueChanged(int i, String value) {
        picker.selectedMonth = i + 1;
        picker.handler.sendEmptyMessage(273);
    }

    @Override
    public void onValueScrolled(int i, String value) {
    }
}
