/*
 * Click listener for spill-over day cells that sends message 102 to the owning adapter's handler
 * and does nothing when no handler is set.
 */
package com.cytedex.workit.view.calendar;

import android.os.Message;
import android.view.View;

class NextMonthClickListener implements View.OnClickListener {
    final CalendarPagerAdapter2 owner;

    NextMonthClickListener(CalendarPagerAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.handler != null) {
            Message msg = owner.handler.obtainMessage();
            msg.what = 102;
            owner.handler.sendMessage(msg);
        }
    }
}
