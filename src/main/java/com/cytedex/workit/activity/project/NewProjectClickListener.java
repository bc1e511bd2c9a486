/*
 * Popup entry handler that starts the new-project screen for result with request code 1, then
 * closes the activity's popup window.
 */
package com.cytedex.workit.activity.project;

import android.view.View;

class NewProjectClickListener implements View.OnClickListener {
    private final ProjectActivity activity;

    NewProjectClickListener(ProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NewProjectActivity_.createIntent(activity).startForResult(1);
        activity.popupWindow.dismiss();
    }
}
