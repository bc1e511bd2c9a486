/*
 * Dialog button listener tied to a TaskItemFragment whose onClick takes no action for any button.
 */
package com.cytedex.workit.fragment;

import android.content.DialogInterface;

class NoOpDialogClickListener implements android.content.DialogInterface.OnClickListener {
  private final TaskItemFragment editDialog;

  NoOpDialogClickListener(TaskItemFragment editDialog) {
    this.editDialog = editDialog;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
  }
}
