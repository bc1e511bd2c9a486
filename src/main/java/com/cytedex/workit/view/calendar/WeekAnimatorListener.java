package com.cytedex.workit.view.calendar;

import android.animation.Animator;

/**
 * When the click animation on a week day ends, tells the handler that the selected day changed
 * (code 90), so the title and the day's list follow it.
 */
class WeekAnimatorListener implements Animator.AnimatorListener {

    final WeekBackClickListener listener;

    WeekAnimatorListener(WeekBackClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (listener.owner.handler != null) {
            listener.owner.handler.sendEmptyMessage(90);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
