/*
 * Frame step for a SpinViewTwo: it advances rotation by 30 degrees, wraps it into the range 0 to
 * 359, redraws, and reposts itself after frameDelay for as long as spinning stays true.
 */
package com.cytedex.workit.view;

class SpinRunnable implements Runnable {

    final SpinViewTwo spinView;

    SpinRunnable(SpinViewTwo spinView) {
        this.spinView = spinView;
    }

    @Override
    public void run() {
        spinView.rotation += 30;
        // For example, 330 + 30 = 360 wraps back to 0.
        if (spinView.rotation >= 360) {
            spinView.rotation -= 360;
        }
        spinView.invalidate();
        if (spinView.spinning)
            spinView.postDelayed(this, spinView.frameDelay);
    }
}
