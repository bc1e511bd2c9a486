/*
 * Click handler for the create-group dialog. It reads the typed name and passes it, with the
 * member list given at construction, to MailActivity.createDiscussion.
 */
package com.cytedex.workit.activity.discussion;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.cytedex.workit.utils.UiHelper;

import java.util.LinkedList;

class CreateGroupClickListener
  implements View.OnClickListener
{

  final MailActivity activity;
  final EditText text;
  final LinkedList list;
  final AlertDialog dialog;

  CreateGroupClickListener(MailActivity activity, EditText text, LinkedList list, AlertDialog dialog) {
    this.activity = activity;
    this.text = text;
    this.list = list;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    String discussion_name = text.getText().toString();
    // Only an exactly empty string is refused, so a name made only of spaces passes. On refusal
    // the dialog stays open for another try.
    if ("".equals(discussion_name)) {
      UiHelper.getInstance().showToast((Context) activity, "\u8bf7\u8f93\u5165\u8ba8\u8bba\u7ec4\u540d\u79f0", false);
    } else {
      activity.createDiscussion(discussion_name, list);
      // The dialog closes only after createDiscussion has been called.
      dialog.dismiss();
    }
  }

}
