/*
 * Forwards taps to AddEcosphActivity_.onPickImageClick, which opens the gallery for the remaining
 * image count.
 */
package com.cytedex.workit.activity.ecosphere;

import android.view.View;

class PickImageClickListener implements View.OnClickListener {
    final AddEcosphActivity_ activity;
    PickImageClickListener(AddEcosphActivity_ activity) { this.activity = activity; }
    @Override public void onClick(View v) { activity.onPickImageClick(); }
}
