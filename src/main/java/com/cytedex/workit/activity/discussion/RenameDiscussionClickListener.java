/*
 * Positive-button handler of the rename dialog: an empty entry shows a toast and keeps the dialog
 * open, and any other entry starts the rename and closes it.
 */
package com.cytedex.workit.activity.discussion;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.cytedex.workit.utils.UiHelper;

class RenameDiscussionClickListener implements View.OnClickListener {

    final DiscussionAdminActivity activity;

    final EditText input;

    final AlertDialog dialog;

    RenameDiscussionClickListener(DiscussionAdminActivity activity, EditText input, AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = input.getText().toString();
        // Only the exact empty string is rejected; a name made of spaces still goes to
        // renameDiscussion.
        if ("".equals(name)) {
            UiHelper.getInstance().showToast(activity, "请输入讨论组名称", false);
        } else {
            activity.renameDiscussion(name);
            dialog.dismiss();
        }
    }
}
