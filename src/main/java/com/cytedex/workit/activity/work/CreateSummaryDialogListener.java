/*
 * Positive-button handler for the create prompt that starts the new-summary screen with request
 * code 1, which WorkSummaryActivity handles in onSummaryResult.
 */
package com.cytedex.workit.activity.work;

import android.content.DialogInterface;

class CreateSummaryDialogListener implements DialogInterface.OnClickListener {

    final WorkSummaryActivity activity;

    CreateSummaryDialogListener(WorkSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        NewWorkSummaryActivity_.intentBuilder(activity).startForResult(1);
    }
}
