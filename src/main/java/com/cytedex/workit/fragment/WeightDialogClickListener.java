/*
 * Handles the weight dialog's positive button. It parses the typed text as a BigDecimal, stores it
 * as the fragment item's weight, shows it as a float in the percentage view, and only then
 * dismisses the dialog.
 */
package com.cytedex.workit.fragment;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.math.BigDecimal;

class WeightDialogClickListener implements View.OnClickListener {
    final EditText input;
    final AlertDialog dialog;
    final TaskItemFragment fragment;

    WeightDialogClickListener(TaskItemFragment taskItemFragment, EditText editText, AlertDialog alertDialog) {
        fragment = taskItemFragment;
        input = editText;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        String val = input.getText().toString();
        BigDecimal weight;
        // Empty text counts as zero. Text that is no number, such as a lone ".", keeps the
        // dialog open.
        if (TextUtils.isEmpty(val)) {
            weight = new BigDecimal("0");
        } else {
            try {
                weight = new BigDecimal(val);
            } catch (NumberFormatException e) {
                return;
            }
        }
        // Example: "12.50" is stored as 12.50 and shown as "12.5"; the fragment's weight field is
        // not updated.
        fragment.item.setWeight(weight);
        fragment.percentageView.setText("" + weight.floatValue());
        dialog.dismiss();
    }
}
