/*
 * Click listener that ignores the clicked view and calls openRemotePosition on the detail activity
 * it holds.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final GoOutDetailActivity_ activity;

    PositionClickListener(GoOutDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openRemotePosition();
    }
}
