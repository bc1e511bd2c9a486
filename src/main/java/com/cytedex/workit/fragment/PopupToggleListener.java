/*
 * Click handler for TaskFragment that opens the add menu at the clicked view only when no popup
 * exists or the existing one is hidden; a tap while it shows does nothing.
 */
package com.cytedex.workit.fragment;

import android.view.View;
import android.widget.PopupWindow;

class PopupToggleListener implements View.OnClickListener {
    final TaskFragment owner;

    PopupToggleListener(TaskFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PopupWindow popupWindow = owner.popupWindow;
        if (popupWindow == null) {
            owner.showAddMenu(v);
        } else if (!popupWindow.isShowing()) {
            owner.showAddMenu(v);
        }
    }
}
