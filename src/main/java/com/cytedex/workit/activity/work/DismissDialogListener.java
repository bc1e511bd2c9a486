/*
 * Dialog button listener built with a WorkSummaryActivity; its onClick body is empty, so a click
 * runs no code here.
 */
package com.cytedex.workit.activity.work;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    DismissDialogListener(WorkSummaryActivity presenter) {
        this.presenter = presenter;
    }

    private final WorkSummaryActivity presenter;

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
