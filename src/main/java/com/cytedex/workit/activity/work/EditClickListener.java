/*
 * Passes a view click on to openEditor on the WorkDetailsActivity_ it holds, so tapping the view
 * opens the work editor.
 */
package com.cytedex.workit.activity.work;

import android.view.View;

class EditClickListener implements View.OnClickListener {

    EditClickListener(WorkDetailsActivity_ activity) {
        this.activity = activity;
    }

    private final WorkDetailsActivity_ activity;

    @Override
    public void onClick(View v) {
        activity.openEditor();
    }
}
