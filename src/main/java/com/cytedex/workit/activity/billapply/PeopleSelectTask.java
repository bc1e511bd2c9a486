/*
 * Runnable holding a LeavePeopleBean. Running it passes the bean to the activity's
 * onApproversLoaded, so that call happens whenever the task is executed.
 */
package com.cytedex.workit.activity.billapply;

import com.cytedex.workit.model.leave.LeavePeopleBean;

class PeopleSelectTask implements Runnable {
    final AddLevelActivity_ activity;
    final LeavePeopleBean bean;

    PeopleSelectTask(AddLevelActivity_ addLevelActivity_, LeavePeopleBean leavePeopleBean) {
        this.activity = addLevelActivity_;
        this.bean = leavePeopleBean;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.onApproversLoaded(this.bean);
    }
}
