/*
 * Keeps RippleView.animationRunning in step with a nineoldandroids animation. On end, it resets
 * the view so the next ripple starts from radius 0 at full alpha. Cancel does nothing here, since
 * an Animator still calls onAnimationEnd after onAnimationCancel, so the reset also happens then.
 */
package com.cytedex.workit.view;

/**
 *
 * 动画监听，开始时标记动画进行中，结束时重置半径和透明度
 *
 */
class RippleAnimatorListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final RippleView rippleView;

    RippleAnimatorListener(RippleView rippleView) {
        this.rippleView = rippleView;
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        rippleView.animationRunning = true;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {

        rippleView.setRadius(0.0F);
        // Alpha is set through ViewHelper so that it also works where View.setAlpha is not
        // available.
        com.nineoldandroids.view.ViewHelper.setAlpha(rippleView, 1.0f);
        rippleView.animationRunning = false;
    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

    }
}
