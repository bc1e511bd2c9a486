/*
 * Holds the DepartActivity_ it was built with and forwards each click, whatever the view, to its
 * openNewDepart.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

/**
 * Sends the depart_add tap to openNewDepart.
 */
class DepartClickListener implements View.OnClickListener {

    final DepartActivity_ activity;

    DepartClickListener(DepartActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openNewDepart();
    }
}
