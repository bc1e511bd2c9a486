/*
 * Closes the popup window it was built with when clicked, and takes no other action.
 */
package com.cytedex.workit.fragment;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissClickListener implements View.OnClickListener {
    final CalendarFragment owner;
    final PopupWindow popup;

    PopupDismissClickListener(CalendarFragment calendarFragment, PopupWindow popupWindow) {
        owner = calendarFragment;
        popup = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
