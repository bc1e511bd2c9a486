/*
 * Animates the wheel view by passing it growing offsets every 5 ms in the given direction, then
 * settles it and finishes the scroll.
 */
package com.cytedex.workit.view;

class SmoothScrollRunnable implements Runnable {
    final WheelView wheelView;
    final int direction;

    SmoothScrollRunnable(WheelView wheelView, int i) {
        this.wheelView = wheelView;
        this.direction = i;
    }

    public void run() {
        int offset = 0;
        // Scrolls in steps of 10 with a short pause between them
        while (offset < this.wheelView.unitHeight * 5) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (this.direction > 0) {
                WheelView.scrollByOffset(this.wheelView, offset);
            } else {
                WheelView.scrollByOffset(this.wheelView, offset * -1);
            }
            offset += 10;
        }
        // offset ends at the first multiple of 10 not below unitHeight*5, and both branches turn
        // it back into the last offset passed, with its sign. With unitHeight 30 it ends at 150
        // and settles with 140 or -140.
        WheelView wheelView = this.wheelView;
        if (this.direction > 0) {
            offset -= 10;
        } else {
            offset *= -1;
            offset += 10;
        }
        wheelView.settleScroll(offset);
        this.wheelView.finishScroll();
    }
}
