/*
 * On a dialog button click, ends MailActivity with result code AppConfig.MAX_LEVEL. The result
 * Intent carries AppConfig.UPDATE_KEY set to true for the caller to read.
 */
package com.cytedex.workit.activity.discussion;

import android.content.DialogInterface;
import android.content.Intent;

import com.cytedex.workit.utils.AppConfig;

class FinishResultDialogListener
  implements DialogInterface.OnClickListener
{

  final MailActivity activity;

  FinishResultDialogListener(MailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    Intent intent = new Intent();
    intent.putExtra(AppConfig.UPDATE_KEY, true);
    // The result is set before finish, as Android delivers only a result set before the activity
    // finishes.
    activity.setResult(AppConfig.MAX_LEVEL, intent);
    activity.finish();
  }

}
