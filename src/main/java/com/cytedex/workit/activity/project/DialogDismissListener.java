/*
 * Closes the dialog when its button is pressed and makes no change to the tasks or the project
 * screen.
 */
package com.cytedex.workit.activity.project;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final NewProjectActivity owner;

    DialogDismissListener(NewProjectActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
