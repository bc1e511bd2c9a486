/*
 * Dialog button listener that holds a MailActivity reference but runs no code of its own when
 * clicked.
 */
package com.cytedex.workit.activity.discussion;

import android.content.DialogInterface;

class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{

  final MailActivity activity;

  EmptyDialogClickListener(MailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
  }

}
