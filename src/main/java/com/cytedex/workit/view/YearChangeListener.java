/*
 * Wheel listener that turns the wheel index into a year by adding 2013, so index 0 gives 2013 and
 * index 5 gives 2018, then posts message 273.
 */
package com.cytedex.workit.view;

class YearChangeListener implements WheelView.OnWheelChangeListener {

    final WLQQTimePicker picker;

    YearChangeListener(WLQQTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueChanged(int i, String value) {
        picker.selectedYear = i + 2013;
        picker.handler.sendEmptyMessage(273);
    }

    @Override
    public void onValueScrolled(int i, String value) {
    }
}
