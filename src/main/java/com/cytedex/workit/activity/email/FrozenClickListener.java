/*
 * Click handler that forwards every tap on its view to openFrozen on the EmailActivity_ it holds.
 */
package com.cytedex.workit.activity.email;

import android.view.View;

class FrozenClickListener
    implements View.OnClickListener
{

    final EmailActivity_ activity;

    FrozenClickListener(EmailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openFrozen();
    }
}
