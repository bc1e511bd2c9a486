/*
 * Click listener that dismisses the GridSpinnerPopup it was built with; that popup uses it for its
 * cancel area.
 */
package com.cytedex.workit.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final GridSpinnerPopup popup;

    DismissClickListener(GridSpinnerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
