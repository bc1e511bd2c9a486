/*
 * Click handler that reloads MailActivity's current discussion and then closes the dialog it was
 * given. The fetch starts before the dismiss.
 */
package com.cytedex.workit.activity.discussion;

import android.app.AlertDialog;
import android.view.View;

class DismissAndRefreshListener
  implements View.OnClickListener
{

  final MailActivity activity;
  final AlertDialog dialog;

  DismissAndRefreshListener(MailActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    activity.fetchDiscussion(activity.discussionId);
    dialog.dismiss();
  }

}
