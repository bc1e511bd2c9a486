/*
 * Click listener that forwards a tap to the leaderboard activity's hasPermissions, which closes
 * that activity.
 */
package com.cytedex.workit.activity.function.Sign;

import android.view.View;

class SignLeaderboardBackListener implements View.OnClickListener { final SignLeaderboardActivity_ activity;
    SignLeaderboardBackListener(SignLeaderboardActivity_ activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        this.activity.hasPermissions();
    }
}
