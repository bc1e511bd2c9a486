/*
 * Moves the cycle view's pager one page forward and wraps to the first page after the last; it
 * does nothing while dots is null.
 */
package com.cytedex.workit.view;

class AutoPageRunnable implements Runnable {
    final ImageCycleView view;

    AutoPageRunnable(ImageCycleView view) {
        this.view = view;
    }

    public void run() {
        if (this.view.dots != null) {
            this.view.currentIndex = this.view.currentIndex + 1;
            // With 3 dots, index 2 steps to 3, which equals the length, so it wraps to 0.
            if (this.view.currentIndex == this.view.dots.length) {
                this.view.currentIndex = 0;
            }
            this.view.viewPager.setCurrentItem(this.view.currentIndex);
        }
    }
}
