package com.cytedex.workit.view.calendar.fragment;

import android.os.Handler;
import android.os.Message;

import com.cytedex.workit.utils.TimeUtil;

/**
 * Bound to the looper of the thread that constructs the fragment.
 */
class CalendarMessageHandler extends Handler {
    final CalendarFragment fragment;

    CalendarMessageHandler(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == CalendarFragment.MSG_UPDATE_TITLE) {
            // The title and the sign list both follow the month pager's selected date key. A
            // fragment the system re-created without its title view updates only the list.
            String dateStr = fragment.monthAdapter.getSelectedDate();
            if (fragment.titleView != null) {
                fragment.titleView.setText(TimeUtil.formatDateCnFromString(dateStr));
            }
            fragment.loadSigns(TimeUtil.parseDateIsoMillis(dateStr));
        } else if (message.what == CalendarFragment.MSG_SET_ROW_NUM) {
            // obj must be an Integer; any other payload throws ClassCastException.
            fragment.handMoveLayout.setRowNum((Integer) message.obj);
        } else if (message.what == CalendarFragment.MSG_PAGE_NEXT) {
            fragment.nextPage();
        } else if (message.what == CalendarFragment.MSG_PAGE_PREV) {
            fragment.previousPage();
        }
    }
}
