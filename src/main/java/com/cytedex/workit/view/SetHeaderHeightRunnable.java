/*
 * One step of HeaderAnimationThread's animation, posted to the StickyLayout so that the height
 * captured for that step is applied on the UI thread.
 */
package com.cytedex.workit.view;

class SetHeaderHeightRunnable implements Runnable {
    final HeaderAnimationThread owner;
    final int height;

    SetHeaderHeightRunnable(HeaderAnimationThread owner, int height) {
        this.owner = owner;
        this.height = height;
    }

    @Override
    public void run() {
        owner.layout.setHeaderHeight(height);
    }
}
