/*
 * Click handler that forwards every tap on its view to selectApprover on the FrozenActivity_ it
 * holds.
 */
package com.cytedex.workit.activity.email;

import android.view.View;

class SelectApproverClickListener
    implements View.OnClickListener
{

    final FrozenActivity_ activity;

    SelectApproverClickListener(FrozenActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectApprover();
    }
}
