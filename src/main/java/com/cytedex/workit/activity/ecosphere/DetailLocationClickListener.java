/*
 * Forwards taps to EcospHereDetail_.onLocationClick, which opens the map when the moment has
 * coordinates.
 */
package com.cytedex.workit.activity.ecosphere;

import android.view.View;

class DetailLocationClickListener implements View.OnClickListener {
    final EcospHereDetail_ activity;
    DetailLocationClickListener(EcospHereDetail_ activity) { this.activity = activity; }
    @Override public void onClick(View v) { activity.onLocationClick(); }
}
