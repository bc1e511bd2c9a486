/*
 * Keeps the picker's selected day in step with the day wheel, then sends message 273 to the
 * picker's handler; scrolling without settling changes nothing.
 */
package com.cytedex.workit.view;

class PickerWheelListener implements WheelView.OnWheelChangeListener {
    final WLQQTimeDayPicker picker;
    PickerWheelListener(WLQQTimeDayPicker wlqqTimeDayPicker){
        picker = wlqqTimeDayPicker;
    }
    @Override
    public void onValueChanged(int index, String text) {
        // wheel index is 0-based, day of month is 1-based
        picker.selectedDay = index + 1;
        // The day is stored before the message is sent, so the handler sees the new value.
        picker.handler.sendEmptyMessage(273);
    }
    @Override
    public void onValueScrolled(int index, String text) {
    }
}
