/*
 * On any click of the view it is attached to, calls hasPermissions on the held UpdataActivity_.
 */
package com.cytedex.workit.activity.other;

import android.view.View;

class ConfirmClickListener implements android.view.View.OnClickListener{

    private final UpdataActivity_ activity;

    ConfirmClickListener(UpdataActivity_ activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View view) {
        activity.hasPermissions();
    }
}
