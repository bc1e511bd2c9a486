/*
 * Confirm-button listener for the date-time dialog. It passes the dialog's current date text to
 * the dialog's listener, then writes the same text into the given TextView.
 */
package com.cytedex.workit.view;

import android.content.DialogInterface;
import android.widget.TextView;

class DialogConfirmListener implements DialogInterface.OnClickListener {

    final DateTimePickerDialog dialog;
    final TextView textView;

    DialogConfirmListener(DateTimePickerDialog dialog, TextView textView) {
        this.dialog = dialog;
        this.textView = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.listener.onDateTimeSelected(this.dialog.dateText);
        textView.setText(this.dialog.dateText);
    }
}
