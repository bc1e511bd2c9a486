/*
 * Click handler that forwards every tap on its view to submit on the ApplyEmailActivity_ it holds.
 */
package com.cytedex.workit.activity.email;

import android.view.View;

class SubmitClickListener
    implements View.OnClickListener
{

    final ApplyEmailActivity_ activity;

    SubmitClickListener(ApplyEmailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
