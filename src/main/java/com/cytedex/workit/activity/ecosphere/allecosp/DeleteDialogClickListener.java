/*
 * Handles the confirm button of a delete AlertDialog. It closes the dialog, then calls
 * AllEcospFragment.deleteItem with the item id, row position, comment value and type captured when
 * the dialog was built.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import android.app.AlertDialog;
import android.view.View;

class DeleteDialogClickListener implements View.OnClickListener {

    final AllEcospFragment fragment;

    final AlertDialog dialog;

    final int itemId;

    final int commentId;

    final int position;

    final int type;

    DeleteDialogClickListener(AllEcospFragment fragment, AlertDialog dialog, int itemId, int position, int commentId, int type){
        this.fragment = fragment;

        this.dialog = dialog;

        this.itemId = itemId;

        this.position = position;

        this.commentId = commentId;

        this.type = type;

    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        fragment.deleteItem(itemId,position,commentId,type);

    }
}
