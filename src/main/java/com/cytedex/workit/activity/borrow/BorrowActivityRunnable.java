/*
 * Runnable holding a BorrowActivity_ and a BorrowBean; running it passes the bean to that
 * activity's showCountOnUiThread.
 */
package com.cytedex.workit.activity.borrow;

import com.cytedex.workit.rcprequest.domain.vo.BorrowBean;

class BorrowActivityRunnable implements Runnable {
    final BorrowActivity_ activity;
    final BorrowBean bean;

    BorrowActivityRunnable(BorrowActivity_ activity, BorrowBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        activity.showCountOnUiThread(bean);
    }
}
