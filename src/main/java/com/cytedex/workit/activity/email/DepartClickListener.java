/*
 * Click handler that forwards every tap on its view to selectDepartment on the ApplyEmailActivity_
 * it holds.
 */
package com.cytedex.workit.activity.email;

import android.view.View;

class DepartClickListener
    implements View.OnClickListener
{

    final ApplyEmailActivity_ activity;

    DepartClickListener(ApplyEmailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectDepartment();
    }
}
