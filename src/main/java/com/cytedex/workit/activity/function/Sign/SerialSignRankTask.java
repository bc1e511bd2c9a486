/*
 * Background task that loads one page of the continuous ranking through
 * SignLeaderboardActivity_.callSuperLoadContinuousRank. The page number is fixed at construction.
 * Any Throwable goes to the default uncaught-exception handler.
 */
package com.cytedex.workit.activity.function.Sign;

import org.androidannotations.api.BackgroundExecutor;

class SerialSignRankTask extends BackgroundExecutor.Task { final SignLeaderboardActivity_ activity;
    /**
     * Page requested, captured when the task is created rather than read later from the activity.
     */
    final Integer page;
    SerialSignRankTask(SignLeaderboardActivity_ activity, String id, long delay, String serial, Integer page) {
        super(id, delay, serial);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void execute() {
        try {
            SignLeaderboardActivity_.callSuperLoadContinuousRank(this.activity, this.page);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
