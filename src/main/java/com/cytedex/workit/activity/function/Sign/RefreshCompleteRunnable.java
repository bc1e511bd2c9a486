/*
 * Runnable that ends the list's pull-to-refresh indicator through
 * SignLeaderboardActivity_.callSuperStopRefreshing when run.
 */
package com.cytedex.workit.activity.function.Sign;

class RefreshCompleteRunnable implements Runnable { final SignLeaderboardActivity_ activity;
    RefreshCompleteRunnable(SignLeaderboardActivity_ activity) { this.activity = activity; }

    @Override
    public void run() {
        SignLeaderboardActivity_.callSuperStopRefreshing(this.activity);
    }
}
