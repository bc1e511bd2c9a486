package com.cytedex.workit.view.calendar;

import android.animation.Animator;

/**
 * Ends the click animation on a week day: the click itself has told the handler of the new
 * selection (code 90), so only the click flag is cleared here.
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
        CalendarPagerAdapter.dateClicked = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
