/*
 * Runnable that MailActivity_ can post to the UI thread so completeRefresh ends the list's refresh
 * animation there.
 */
package com.cytedex.workit.activity.discussion;

/**
 * Carries only the activity; run calls MailActivity_.accessSuperCompleteRefresh.
 */
class MemberRefreshRunnable implements Runnable {

    final MailActivity_ activity;

    MemberRefreshRunnable(MailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MailActivity_.accessSuperCompleteRefresh(activity);
    }
}
