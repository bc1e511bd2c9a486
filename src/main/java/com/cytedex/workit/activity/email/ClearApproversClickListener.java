/*
 * Click handler that forwards every tap on its view to clearApprovers on the FrozenActivity_ it
 * holds.
 */
package com.cytedex.workit.activity.email;

import android.view.View;

class ClearApproversClickListener
    implements View.OnClickListener
{

    final FrozenActivity_ activity;

    ClearApproversClickListener(FrozenActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearApprovers();
    }
}
