/*
 * Click handler bound to the employeecard_adds view. Each click calls onAddCardsClick on the
 * activity, which opens the add-card screen with no card.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class EmployeeCardAddsClickListener implements View.OnClickListener
{

    final EmployeeCardActivity_ activity;

    EmployeeCardAddsClickListener(EmployeeCardActivity_ activity)
    {
         super ();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onAddCardsClick();
    }

}
