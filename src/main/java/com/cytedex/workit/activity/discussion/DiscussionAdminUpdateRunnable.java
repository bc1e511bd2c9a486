package com.cytedex.workit.activity.discussion;

/**
 * Holds the activity and text so accessSuperShowMessage can run later as a Runnable.
 */
class DiscussionAdminUpdateRunnable implements Runnable {
    final DiscussionAdminActivity_ activity;
    final String text;

    DiscussionAdminUpdateRunnable(DiscussionAdminActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        DiscussionAdminActivity_.accessSuperShowMessage(this.activity, this.text);
    }
}
