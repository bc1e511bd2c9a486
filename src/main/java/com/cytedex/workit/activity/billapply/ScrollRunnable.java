/*
 * When run, scrolls the owning leave-detail activity's scrollView to its top through fullScroll
 * with FOCUS_UP.
 */
package com.cytedex.workit.activity.billapply;

import android.widget.ScrollView;

class ScrollRunnable implements Runnable {
    final LeaveDetailActivity owner;

    ScrollRunnable(LeaveDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.scrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}
