/*
 * Dialog button listener whose click only dismisses the dialog, leaving the AddTaskActivity it was
 * given untouched.
 */
package com.cytedex.workit.activity.project;

import android.content.DialogInterface;

class CancelClickListener2
    implements DialogInterface.OnClickListener
{

    final AddTaskActivity adapter;

    CancelClickListener2(AddTaskActivity adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
