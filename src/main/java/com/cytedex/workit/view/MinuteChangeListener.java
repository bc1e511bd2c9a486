/*
 * Wheel listener that stores the picked minute index on the hour-minute picker and posts message
 * 273 to the picker's handler.
 */
package com.cytedex.workit.view;

class MinuteChangeListener implements WheelView.OnWheelChangeListener {

    final WLQQTimeHmPicker picker;

    MinuteChangeListener(WLQQTimeHmPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueChanged(int i, String value) {
        picker.selectedMinute = i;
        picker.handler.sendEmptyMessage(273);
    }

    @Override
    public void onValueScrolled(int i, String value) {
    }
}
