/*
 * Opens the sign leaderboard by forwarding each click on its view to
 * SignActivity_.openLeaderboard.
 */
package com.cytedex.workit.activity.function.Sign;

import android.view.View;

class SignLeaderboardClickListener implements View.OnClickListener {
    final SignActivity_ activity;

    SignLeaderboardClickListener(SignActivity_ callHost) {
        activity = callHost;
    }


    @Override
    public void onClick(View v) {
        activity.openLeaderboard();
    }
}
