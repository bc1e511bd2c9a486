/*
 * Click handler that forwards every tap on its view to openApply on the EmailActivity_ it holds.
 */
package com.cytedex.workit.activity.email;

import android.view.View;

class ApplyEmailClickListener
    implements View.OnClickListener
{

    final EmailActivity_ activity;

    ApplyEmailClickListener(EmailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openApply();
    }
}
