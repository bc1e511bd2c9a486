/*
 * On confirm, gives the last entry of the AddTaskActivity's taskItems the EditText's text as its
 * name. It then rebuilds the scroll view's tabs, refreshes the pager and dismisses the dialog. An
 * empty list makes get(-1) throw.
 */
package com.cytedex.workit.activity.project;

import android.content.DialogInterface;
import android.widget.EditText;

class RenameItemClickListener
    implements DialogInterface.OnClickListener
{

    final AddTaskActivity adapter;
    final EditText nameInput;

    RenameItemClickListener(AddTaskActivity adapter, EditText nameInput) {
        super();
        this.adapter = adapter;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameInput.getText().toString();
        adapter.taskItems.get(adapter.taskItems.size() - 1).setName(name);
        adapter.syncScrollView.buildTabs(adapter.taskItems);
        adapter.pagerAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }

}
