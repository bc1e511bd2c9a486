/*
 * Click handler that dismisses the popup window it was built with, whichever view fires the click.
 * The UiHelper passed in is stored next to the popup.
 */
package com.cytedex.workit.utils;

import android.view.View;
import android.widget.PopupWindow;

// -----------------------------------------------------------------------
// Dismisses the popup when its widget is clicked.
// -----------------------------------------------------------------------
class PopupDismissListener implements View.OnClickListener {

    final UiHelper helper;
    final PopupWindow popupWindow;

    PopupDismissListener(UiHelper helper, PopupWindow popupWindow) {
        this.helper = helper;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View widget) {
        popupWindow.dismiss();
    }
}
