package com.cytedex.workit.activity.discussion;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task holding the page to pass to MailActivity_.accessSuperLoadFriends. name, delay
 * and serial go to BackgroundExecutor.Task.
 */
class MemberAddTask extends BackgroundExecutor.Task {

    final MailActivity_ activity;

    final Integer page;

    MemberAddTask(MailActivity_ activity, String name, long delay, String serial, Integer page) {
        super(name, delay, serial);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void execute() {
        // Any Throwable is handed to the default uncaught-exception handler on the executor
        // thread.
        try {
            MailActivity_.accessSuperLoadFriends(activity, page);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
