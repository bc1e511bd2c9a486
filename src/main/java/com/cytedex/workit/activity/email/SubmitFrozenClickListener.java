/*
 * Click handler that forwards every tap on its view to onSubmitClick on the FrozenActivity_ it
 * holds.
 */
package com.cytedex.workit.activity.email;

import android.view.View;

class SubmitFrozenClickListener
    implements View.OnClickListener
{

    final FrozenActivity_ activity;

    SubmitFrozenClickListener(FrozenActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick();
    }
}
