/*
 * Runs CalendarFragment UI actions, chosen by msg.what, on the looper of the thread that created
 * the handler. 90 takes the month adapter's selected date as currentDate, shows it in the title
 * and loads that day's remarks. 91 passes a row count to handMoveLayout. 101 and 102 page forward
 * and back. Other codes are ignored.
 */
package com.cytedex.workit.fragment;

import android.os.Handler;
import android.os.Message;

import com.cytedex.workit.utils.TimeUtil;

class UiUpdateHandler extends Handler {
    final CalendarFragment owner;

    UiUpdateHandler(CalendarFragment calendarFragment) {
        owner = calendarFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 90:
                owner.currentDate = owner.monthAdapter.getSelectedDate();
                owner.titleView.setText(TimeUtil.formatDateCnFromString(owner.currentDate));
                owner.loadRemarks(TimeUtil.parseDateIsoMillis(owner.currentDate));
                break;
            case 91:
                // For 91, msg.obj must be an Integer, or this cast throws.
                Integer rowNum = (Integer) msg.obj;
                owner.handMoveLayout.setRowNum(rowNum);
                break;
            case 101:
                owner.nextPage();
                break;
            case 102:
                owner.prevPage();
                break;
        }
    }
}
