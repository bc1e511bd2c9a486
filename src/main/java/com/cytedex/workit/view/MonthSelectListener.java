package com.cytedex.workit.view;

/**
 * Stores the chosen month (0-based, as Calendar.MONTH) on the day picker, then has its handler
 * fit the day list to that month and refresh the title.
 */
class MonthSelectListener implements WheelView.OnWheelChangeListener {

    final WLQQTimeDayPicker picker;

    MonthSelectListener(WLQQTimeDayPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueChanged(int index, String text) {
        picker.selectedMonth = index;
        // 275 refits the days, 273 refreshes the title (see PickerHandler)
        picker.handler.sendEmptyMessage(275);
        picker.handler.sendEmptyMessage(273);
    }

    @Override
    public void onValueScrolled(int index, String text) {
    }
}
