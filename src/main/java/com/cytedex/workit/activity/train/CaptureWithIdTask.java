/*
 * A BackgroundExecutor task that keeps an activity and an Integer code and, when executed, passes
 * both to CaptureActivity_.accessSuperStartLiveTask.
 */
package com.cytedex.workit.activity.train;

import org.androidannotations.api.BackgroundExecutor;

class CaptureWithIdTask extends BackgroundExecutor.Task {
    private final CaptureActivity_ activity_;
    /**
     * Boxed Integer, passed through to the accessor as given, null included.
     */
    private final Integer code_;

    CaptureWithIdTask(CaptureActivity_ activity , String what, long forWhen, String tag, Integer code) {
        super(what, forWhen, tag);
        activity_ = activity;
        code_ = code;
    }

    @Override
    public void execute() {
        try {
            CaptureActivity_.accessSuperStartLiveTask(activity_, code_);
        } catch (Throwable e) {
            // Failures are handed to the default uncaught-exception handler rather than returned.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
