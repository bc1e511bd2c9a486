/*
 * Background-executor task that sends the activity's friend request with the stored text. The
 * constructor hands id, delay and serial to the executor's Task base, which schedules execute();
 * the text and activity are only read there.
 */
package com.cytedex.workit.activity.discussion;

class VerificationFriendRequestTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final VerificationFriendActivity_ activity;
    final String text;

    VerificationFriendRequestTask(VerificationFriendActivity_ activity, String id, long delay, String serial, String text) {
        super(id, delay, serial);
        this.text = text;
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            // Any throwable from accessSuperSendFriendRequest2 goes to the default
            // uncaught-exception handler instead of leaving execute().
            VerificationFriendActivity_.accessSuperSendFriendRequest2(this.activity, this.text);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
