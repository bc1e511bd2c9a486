/*
 * A runnable that smooth-scrolls the view to its scrollOffset, read when run rather than when
 * created.
 */
package com.cytedex.workit.view;

class ScrollToOffsetTask implements Runnable {

    ScrollToOffsetTask(SyncHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.smoothScrollTo(scrollView.scrollOffset, 0);
    }

    final SyncHorizontalScrollView scrollView;
}
