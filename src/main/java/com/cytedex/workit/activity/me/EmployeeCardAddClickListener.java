/*
 * Click handler that onViewChanged binds to the employeecard_add view. Each click is forwarded to
 * the activity's hasPermissions, which opens the add-card screen.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class EmployeeCardAddClickListener implements View.OnClickListener
{

    final EmployeeCardActivity_ activity;

    EmployeeCardAddClickListener(EmployeeCardActivity_ activity)
    {
         super ();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hasPermissions();
    }

}
