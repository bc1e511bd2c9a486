/*
 * Forwards taps to EcospHereDetail_.onLikeTabClick, which switches the screen to the like list.
 */
package com.cytedex.workit.activity.ecosphere;

import android.view.View;

class LikeTabClickListener implements View.OnClickListener {
    final EcospHereDetail_ activity;
    LikeTabClickListener(EcospHereDetail_ activity) { this.activity = activity; }
    @Override public void onClick(View v) { activity.onLikeTabClick(); }
}
