/*
 * Routes a click on its view to NewDepartActivity_.hasPermissions, which checks the name and
 * starts the department add.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class NewDepartClickListener
    implements View.OnClickListener
{

    final NewDepartActivity_ activity;

    NewDepartClickListener(NewDepartActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hasPermissions();
    }

}
