/*
 * Dialog button listener that holds a reference to its date-time picker dialog and does nothing
 * when the button is clicked.
 */
package com.cytedex.workit.view;

import android.content.DialogInterface;

class CancelButtonListener implements DialogInterface.OnClickListener {

    final DateTimePickerDialog dialog;

    CancelButtonListener(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
