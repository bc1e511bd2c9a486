/*
 * Handles the positive button of the comment-delete AlertDialog. It closes the dialog itself,
 * because showAlertDialog replaces the button's default listener, and then starts the delete with
 * the values captured for that dialog.
 */
package com.cytedex.workit.activity.ecosphere;

import android.app.AlertDialog;
import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
  final EcosphListActivity activity;
  final AlertDialog dialog;
  final int postId;
  final int position;
  final int commentId;
  final int type;

  DialogConfirmListener(EcosphListActivity activity, AlertDialog dialog, int postId,
      int position, int commentId, int type) {
    this.activity = activity;
    this.dialog = dialog;
    this.postId = postId;
    this.position = position;
    this.commentId = commentId;
    this.type = type;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    activity.deleteItem(postId, position, commentId, type);
  }
}
