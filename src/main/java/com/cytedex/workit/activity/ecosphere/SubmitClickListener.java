/*
 * Forwards taps to AddEcosphActivity_.onSubmitClick, which builds the moment and posts it.
 */
package com.cytedex.workit.activity.ecosphere;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final AddEcosphActivity_ activity;
    SubmitClickListener(AddEcosphActivity_ activity) { this.activity = activity; }
    @Override public void onClick(View v) { activity.onSubmitClick(); }
}
