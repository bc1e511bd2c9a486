/*
 * Writes a rename dialog's text, as typed and even when empty, into the task at a fixed position
 * in the project screen's list, refreshes that screen's task adapter and closes the dialog;
 * position must still be a valid index.
 */
package com.cytedex.workit.activity.project;

import android.content.DialogInterface;
import android.widget.EditText;

class RenameTaskListener implements DialogInterface.OnClickListener {

    final NewProjectActivity owner;
    final EditText editText;
    final int position;

    RenameTaskListener(NewProjectActivity owner,EditText editText,int position){
        this.owner = owner;
        this.editText = editText;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String etName = editText.getText().toString();
        owner.taskItems.get(position).setName(etName);
        owner.taskAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
