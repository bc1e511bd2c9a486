/*
 * Positive-button handler of the discussion-name dialog. An empty name shows a toast and leaves
 * the dialog open for another try. Otherwise it creates the discussion with the member ids
 * captured when the dialog opened and then dismisses the dialog.
 */
package com.cytedex.workit.activity.discussion;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.cytedex.workit.utils.UiHelper;

import java.util.LinkedList;

class DiscussionNameConfirmListener implements View.OnClickListener {
    final DiscussionCreateOrgActivity owner;
    final EditText nameInput;
    final LinkedList members;
    final AlertDialog dialog;

    DiscussionNameConfirmListener(DiscussionCreateOrgActivity owner, EditText nameInput, LinkedList members, AlertDialog dialog) {
        this.owner = owner;
        this.nameInput = nameInput;
        this.members = members;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String name = this.nameInput.getText().toString();
        // Only an exactly empty string is refused; a name of only spaces is passed on as it is.
        if("".equals(name)) {
            UiHelper.getInstance().showToast(this.owner, "请输入讨论组名称", false);
        } else {
            this.owner.createDiscussionWithMembers(name, this.members);
            this.dialog.dismiss();
        }

    }
}
