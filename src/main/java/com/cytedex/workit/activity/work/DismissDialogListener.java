package com.cytedex.workit.activity.work;

import android.content.DialogInterface;

/**
 * The handler is empty, so a click takes no action of its own.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    DismissDialogListener(WorkListActivity2 presenter) {
        this.presenter = presenter;
    }

    private final WorkListActivity2 presenter;

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
