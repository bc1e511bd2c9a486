/*
 * Handles each what-1 message from CountDownTimer while holding the timer's lock, the same lock
 * its control methods take. It returns true, so the Handler does nothing further with the message.
 * A message that arrives while the timer isn't running is dropped.
 */
package com.cytedex.workit.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class TimerHandlerCallback implements Handler.Callback {
    final CountDownTimer timer;

    TimerHandlerCallback(CountDownTimer timer) {
        this.timer = timer;
    }
    public boolean handleMessage(Message msg) {

        synchronized(timer) {
            if (timer.state != CountDownTimer.TimerState.RUNNING) {
                return true;
            }

            final long millisLeft = timer.endTime - SystemClock.elapsedRealtime();

            if (millisLeft <= 0) {
                timer.onTick(0);
                // State becomes STOPPED before onFinish, so onFinish can call start again.
                timer.state = CountDownTimer.TimerState.STOPPED;
                timer.onFinish();
            } else if (millisLeft < timer.countDownInterval) {
                // no tick, just delay until done
                timer.handler.sendEmptyMessageDelayed(1, millisLeft);
            } else {

                timer.tickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);
                // onTick may call pause or stop; if it did, no next message is scheduled.
                if (timer.state != CountDownTimer.TimerState.RUNNING) {
                    return true;
                }

                // take into account user's onTick taking time to execute
                long delay = timer.tickStart + timer.countDownInterval - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than interval to
                // complete, skip to next interval

                while (delay < 0) delay += timer.countDownInterval;

                // Example: with a 1000 ms interval and an onTick that takes 2300 ms, delay goes
                // from -1300 to -300 to 700.
                timer.handler.sendEmptyMessageDelayed(1, delay);
            }
        }
        return true;

    }
}
