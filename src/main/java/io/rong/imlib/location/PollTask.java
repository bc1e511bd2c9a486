/*
 * Each run sends empty message 10 to the locator's handler and then reposts locator.pollTask after
 * pollInterval, so the cycle repeats while that task stays queued.
 */
package io.rong.imlib.location;

/**
 * 说明: 轮训任务
 */
class PollTask implements Runnable {

    final GpsLocator locator;

    PollTask(GpsLocator locator) {
        this.locator = locator;
    }

    @Override
    public void run() {
        locator.getHandler().sendEmptyMessage(10);
        locator.getHandler().postDelayed(locator.pollTask, locator.pollInterval);
    }
}
