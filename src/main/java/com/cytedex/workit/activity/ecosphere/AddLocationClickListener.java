/*
 * Forwards taps to AddEcosphActivity_.hasPermissions, which opens the map location picker.
 */
package com.cytedex.workit.activity.ecosphere;

import android.view.View;

class AddLocationClickListener implements View.OnClickListener {
    final AddEcosphActivity_ activity;
    AddLocationClickListener(AddEcosphActivity_ activity) { this.activity = activity; }
    @Override public void onClick(View v) { activity.hasPermissions(); }
}
