/*
 * Forwards every click to the hasPermissions method of the SummaryActivity_ it was built with.
 */
package com.cytedex.workit.activity.summary;

import android.view.View;

class SummaryAddClickListener implements View.OnClickListener {
    final SummaryActivity_ activity;
    SummaryAddClickListener(SummaryActivity_ activity) {
        this.activity = activity;
    }
    @Override public void onClick(View v) {
        activity.hasPermissions();
    }
}
