/*
 * Turns messages posted by the calendar adapters into fragment updates, reading the fragment's
 * fields directly. The title code shows the month adapter's selected date and notifies
 * dateListener, the row code resizes moveLayout, and the page codes step the month pager.
 */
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
            case CalendarFragment.MSG_UPDATE_TITLE:
                String selectedDate = calendarFragment.monthAdapter.getSelectedDate();
                calendarFragment.titleView.setText(TimeUtil.formatDateCnFromString(selectedDate));
                if (calendarFragment.dateListener != null) {
                    // The listener gets the same selected date, parsed to epoch millis.
                    calendarFragment.dateListener.onDateSelected(TimeUtil.parseDateIsoMillis(selectedDate));
                }
                break;
            //手势动作
            case CalendarFragment.MSG_SET_ROW_NUM:
                // msg.obj must be an Integer, or this cast throws.
                final Integer day = (Integer) msg.obj;
                calendarFragment.moveLayout.setRowNum(day);
                break;
            case CalendarFragment.MSG_NEXT_PAGE:
                calendarFragment.nextMonth();
                break;
            case CalendarFragment.MSG_PREV_PAGE:
                calendarFragment.prevMonth();
                break;
        }
    }
}
