/*
 * Runnable that MailActivity_ can post to the UI thread so the failure toast from showCreateFailed
 * appears there.
 */
package com.cytedex.workit.activity.discussion;

/**
 * Carries only the activity; run calls MailActivity_.accessSuperShowCreateFailed.
 */
class MemberLoadRunnable implements Runnable {

    final MailActivity_ activity;

    MemberLoadRunnable(MailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MailActivity_.accessSuperShowCreateFailed(activity);
    }
}
