/*
 * Click handler for TaskFragment that resets the floating button to its add icon and then
 * dismisses the owner's popup.
 */
package com.cytedex.workit.fragment;

import android.view.View;

import com.cytedex.workit.R;

class PopupDismissListener2 implements View.OnClickListener {
    final TaskFragment owner;

    PopupDismissListener2(TaskFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fab.setImageResource(R.drawable.ic_add_white_24dp);
        owner.popupWindow.dismiss();
    }
}
