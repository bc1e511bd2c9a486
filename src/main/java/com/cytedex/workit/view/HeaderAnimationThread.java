/*
 * A background thread that animates a StickyLayout header by posting one height change per step to
 * the UI thread. When restoreOriginal is set, it also records the target as the layout's original
 * header height once all steps have been queued.
 */
package com.cytedex.workit.view;

// 分步调整头部高度，每步间隔10毫秒，最后一步设为目标高度
class HeaderAnimationThread extends Thread {
    final StickyLayout layout;
    final int steps;
    final int targetHeight;
    final int startHeight;
    final float factor;
    final boolean restoreOriginal;

    HeaderAnimationThread(StickyLayout layout, String name, int steps, int targetHeight, int startHeight, float factor, boolean restoreOriginal) {
        super(name);
        this.layout = layout;
        this.steps = steps;
        this.targetHeight = targetHeight;
        this.startHeight = startHeight;
        this.factor = factor;
        this.restoreOriginal = restoreOriginal;
    }

    @Override
    public void run() {
        for (int i = 0; i < steps; i++) {
            // Heights grow linearly by factor per step, and the last step snaps to targetHeight so
            // that rounding does not leave it short. For example, start 100, factor 20 and 5 steps
            // post 100, 120, 140, 160, then the target.
            int height = i == steps - 1 ? targetHeight : (int)(startHeight + factor * i);
            layout.post(new SetHeaderHeightRunnable(this, height));
            try {
                Thread.sleep(10);
            } catch (InterruptedException exception) {
                // An interruption is only logged and the loop carries on, so an interrupt does not
                // end the animation early.
                exception.printStackTrace();
            }
        }
        // This runs on the worker thread as soon as the last post has been queued, which can be
        // before the UI thread has applied that height.
        if (restoreOriginal)
            layout.setOriginalHeaderHeight(targetHeight);
    }
}
