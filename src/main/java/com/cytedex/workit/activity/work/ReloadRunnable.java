/*
 * Runnable that passes its held WorkSummaryActivity_ to the static callSuperFinishRefresh.
 */
package com.cytedex.workit.activity.work;

class ReloadRunnable implements Runnable {

    final WorkSummaryActivity_ activity;

    ReloadRunnable(WorkSummaryActivity_ activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        WorkSummaryActivity_.callSuperFinishRefresh(activity);
    }
}
