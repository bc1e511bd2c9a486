/*
 * Background task that carries one activity and one Integer to FriendMessageHandleActivity_ when
 * BackgroundExecutor runs it.
 */
package com.cytedex.workit.activity.discussion;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Carries one Integer to accessSuperSendFinishRequest on a background executor.
 */
class IntegerBackgroundTask
        extends BackgroundExecutor.Task {
    final FriendMessageHandleActivity_ activity;
    final Integer value;

    /**
     * id, delay and serial are passed unchanged to BackgroundExecutor.Task, which uses them to
     * schedule this task.
     */
    IntegerBackgroundTask(FriendMessageHandleActivity_ activity, String id, long delay, String serial, Integer value) {
        super(id, delay, serial);
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void execute() {
        try {
            FriendMessageHandleActivity_.accessSuperSendFinishRequest(this.activity, this.value);
        } catch (Throwable e) {
            // Any Throwable, errors included, goes to the default uncaught-exception handler
            // instead of being dropped on the executor thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
