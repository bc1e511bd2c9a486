package com.cytedex.workit.utils;

import android.view.animation.Animation;

/**
 * Listener of the fade-in of the revealed view; the reveal itself does the work, so it only
 * follows the animation.
 */
class FadeInListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
