/*
 * Handles the header's close button: it removes the header from the inner list, shows the pinned
 * title and sets topViewClosed, so later onScroll calls keep the title visible.
 */
package com.cytedex.workit.activity.function.Sign;

import android.view.View;

class SignTopViewCloseListener implements View.OnClickListener { final SignLeaderboardActivity activity;
    SignTopViewCloseListener(SignLeaderboardActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        this.activity.listView.getRefreshableView().removeHeaderView(this.activity.headerView);
        // Shown here at once, because onScroll runs only when the list scrolls.
        this.activity.titleLayout.setVisibility(View.VISIBLE);
        this.activity.topViewClosed = true;
    }
}
