/*
 * Forwards a click on its view to the activity's showTypePicker, which opens the type popup below
 * the type view.
 */
package com.cytedex.workit.activity.project;

import android.view.View;

class TypePickerClickListener implements View.OnClickListener {
    final NewProjectActivity_ activity;

    TypePickerClickListener(NewProjectActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTypePicker();
    }
}
