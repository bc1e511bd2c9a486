/*
 * Maps the wheel position to a year counted from 2013, so position 0 gives 2013 and position 5
 * gives 2018. It stores the year on the picker and sends message 273 so the title updates on the
 * picker's handler. Intermediate scroll events are ignored.
 */
package com.cytedex.workit.view;

class YearWheelListener implements WheelView.OnWheelChangeListener {
    YearWheelListener(WLQQTimeDayPicker datepicker) {
        picker = datepicker;
    }

    @Override
    public void onValueChanged(int currentSelectedPos, String selectedText) {
        picker.selectedYear = currentSelectedPos + 2013;// 起始年份写死为2013
        //更新年的显示
        picker.handler.sendEmptyMessage(273);
    }

    @Override
    public void onValueScrolled(int currentSelectedPos, String selectedText) {

    }

    final WLQQTimeDayPicker picker;
}
