/*
 * Runs date-picker refreshes on the handler's looper. Code 273 updates the title, 274 restores the
 * day selection and 275 rebuilds the days of the selected month; any other code is ignored.
 */
package com.cytedex.workit.view;

import android.os.Handler;
import android.os.Message;

/**
 * 处理日期选择器的刷新消息
 */
class PickerHandler extends Handler {
    PickerHandler(WLQQTimeDayPicker datepicker) {
        picker = datepicker;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 273://更新标题
                picker.updateTitle();
                break;
            case 274://恢复天选择
                picker.restoreSelection();
                break;
            case 275://更新天显示
                // selectedMonth is read when the message is handled, not when it was sent.
                picker.updateDaysForMonth(picker.selectedMonth);
                break;
        }
    }
    final WLQQTimeDayPicker picker;
}
