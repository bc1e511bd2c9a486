/*
 * Background task that runs the leaderboard's ad loading through
 * SignLeaderboardActivity_.callSuperLoadAds. Any Throwable it raises goes to the default
 * uncaught-exception handler on the current thread instead of being swallowed.
 */
package com.cytedex.workit.activity.function.Sign;

import org.androidannotations.api.BackgroundExecutor;

class AdListTask extends BackgroundExecutor.Task { final SignLeaderboardActivity_ activity;
    AdListTask(SignLeaderboardActivity_ activity, String id, long delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            SignLeaderboardActivity_.callSuperLoadAds(this.activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
