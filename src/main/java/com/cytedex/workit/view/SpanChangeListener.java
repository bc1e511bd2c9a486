package com.cytedex.workit.view;

/**
 * Stores the wheel index directly as the span.
 */
class SpanChangeListener implements WheelView.OnWheelChangeListener {

    final WLQQTimePicker picker;

    SpanChangeListener(WLQQTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueChanged(int i, String value) {
        picker.selectedSpan = i;
        // Message 273 makes TimePickerHandler refresh the display.
        picker.handler.sendEmptyMessage(273);
    }

    @Override
    public void onValueScrolled(int i, String value) {
    }
}
