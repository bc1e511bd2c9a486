/*
 * Click handler that closes the given AlertDialog and then passes its stored ints to
 * BaseEcospFragment.deleteItem in the order position, commentPosition, type, flag.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import android.app.AlertDialog;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final BaseEcospFragment fragment;
    final AlertDialog dialog;
    final int position;
    final int commentPosition;
    final int type;
    final int flag;

    ConfirmClickListener(BaseEcospFragment fragment, AlertDialog dialog, int position, int commentPosition, int type, int flag) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
        this.commentPosition = commentPosition;
        this.type = type;
        this.flag = flag;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before deleteItem runs, so it closes even if that call throws.
        dialog.dismiss();
        fragment.deleteItem(position, commentPosition, type, flag);
    }
}
