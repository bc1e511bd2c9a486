/*
 * When run, calls stopRefreshing on the BillListActivity_ it holds.
 */
package com.cytedex.workit.activity.billapply;

class BillListCompleteRunnable implements Runnable {
    final BillListActivity_ activity;

    BillListCompleteRunnable(BillListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stopRefreshing();
    }
}
