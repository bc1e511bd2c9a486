/*
 * A BackgroundExecutor task whose execute calls CaptureActivity_.accessSuperStartStreaming on the
 * stored activity, with the id, delay and tag handed to the base task.
 */
package com.cytedex.workit.activity.train;

import org.androidannotations.api.BackgroundExecutor;

class CaptureTask extends BackgroundExecutor.Task {
    private final CaptureActivity_ activity_;

    CaptureTask(CaptureActivity_ activity , String what, long forWhen, String tag) {
        super(what, forWhen, tag);
        activity_ = activity;
    }

    @Override
    public void execute() {
        try {
            CaptureActivity_.accessSuperStartStreaming(activity_);
        } catch (Throwable e) {
            // Any throwable goes to the default uncaught-exception handler, reported as a failure
            // of the current thread instead of returning normally.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
