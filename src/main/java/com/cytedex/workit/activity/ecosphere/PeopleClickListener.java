/*
 * Forwards taps to AddEcosphActivity_.onPeopleClick, which opens the worker selector for mentions.
 */
package com.cytedex.workit.activity.ecosphere;

import android.view.View;

class PeopleClickListener implements View.OnClickListener {
    final AddEcosphActivity_ activity;
    PeopleClickListener(AddEcosphActivity_ activity) { this.activity = activity; }
    @Override public void onClick(View v) { activity.onPeopleClick(); }
}
