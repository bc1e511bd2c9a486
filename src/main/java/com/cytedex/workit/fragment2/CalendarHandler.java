package com.cytedex.workit.fragment2;

import android.os.Handler;
import android.os.Message;

import com.cytedex.workit.utils.TimeUtil;

/**
 * 日历处理Handler
 *
 */
class CalendarHandler extends Handler {
    final CalendarFragment calendarFragment;

    CalendarHandler(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        switch (what) {
            // The codes match CalendarFragment's MSG_UPDATE_TITLE, MSG_SET_ROW_NUM, MSG_NEXT_PAGE
            // and MSG_PREV_PAGE.
            case 90:
                String selectedDate = calendarFragment.monthAdapter.getSelectedDate();
                calendarFragment.titleView.setText(TimeUtil.formatDateCnFromString(selectedDate));
                if (calendarFragment.dateListener != null) {
                    // The selected date is passed as millis, and only when a listener is set.
                    calendarFragment.dateListener.onDateSelected(TimeUtil.parseDateIsoMillis(selectedDate));
                }
                break;
            //手势动作
            case 91:
                // msg.obj must be an Integer, or the cast throws ClassCastException.
                final Integer day = (Integer) msg.obj;
                calendarFragment.moveLayout.setRowNum(day);
                break;
            case 101:
                calendarFragment.nextMonth();
                break;
            case 102:
                calendarFragment.prevMonth();
                break;
        }
    }
}
