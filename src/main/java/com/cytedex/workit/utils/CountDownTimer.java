/*
 * Runs a countdown by posting Handler messages with what 1, which TimerHandlerCallback handles
 * using the package-visible fields state, endTime, tickStart, countDownInterval and handler. start
 * fixes endTime, and pause removes the pending message and records pauseTime. resume pushes
 * endTime back by the time spent paused and reschedules, while stop cancels. The control methods
 * and the callback all lock this object, so the on* hooks run while that lock is held.
 */
package com.cytedex.workit.utils;

import android.os.Handler;
import android.os.SystemClock;

/**
 * 步骤：
 * 1&gt;初始化一个倒计时次数及间隔
 * 2&gt;倒计时过程中，每隔interval毫秒将会调用onTick方法
 * 3&gt;倒计时结束后，将会调用onFinish
 */
public class CountDownTimer {

    class TimerState {
        public static final int STOPPED = 0;
        public static final int RUNNING = 1;
        public static final int PAUSED = 2;
    }

    volatile int state = TimerState.STOPPED;
    Handler handler;
    private long startTime = -1;
    private static final int UNSET_TIME = -1;
    private static final int STATE_RUNNING = 1;
    private long pausedTotal;
    private long pauseTime;
    private long millisInFuture;
    long countDownInterval;
    long endTime;
    long tickStart;


    public CountDownTimer(long millisInFuture,long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        // Handler(Callback) binds to the constructing thread's Looper, so that thread needs one,
        // and the ticks run on it.
        handler = new Handler(new TimerHandlerCallback(this));
    }
    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }
    public int getState() {
        return state;
    }
    protected void onStopped(long millisUntilFinished) {}
    protected void onPaused(long millisUntilFinished) {}
    public void onFinish() {}
    protected void onResumed(long millisUntilFinished) {}
    protected void onStart(long millisUntilFinished) {}
    protected void onTick(long millisUntilFinished) {}

    public synchronized void pause() {
        if (state != STATE_RUNNING) {
            return;
        }
        handler.removeMessages(1);
        state = TimerState.PAUSED;
        pauseTime = SystemClock.elapsedRealtime();
        onPaused(endTime - pauseTime);
    }

    public synchronized void resume() {
        if (state != TimerState.PAUSED) {
            return;
        }
        state = TimerState.RUNNING;
        onResumed(endTime - pauseTime);
        // Resumes the interrupted interval: with a 1000 ms interval and a pause 300 ms after the
        // last tick, the next message comes 700 ms after resuming.
        long left = countDownInterval - (pauseTime - tickStart);
        pausedTotal += SystemClock.elapsedRealtime() - pauseTime;
        endTime = startTime + millisInFuture + pausedTotal;
        handler.sendEmptyMessageDelayed(1, left);
    }

    public synchronized void start() {
        // Only a running timer is ignored: start while paused restarts the full millisInFuture and
        // clears pausedTotal, and a length of zero or less calls onFinish at once without changing
        // state.
        if (state == TimerState.RUNNING) {
            return;
        }
        if (millisInFuture <= 0) {
            onFinish();
            return;
        }
        pausedTotal = 0;
        startTime = SystemClock.elapsedRealtime();
        state = TimerState.RUNNING;
        endTime = startTime + millisInFuture;
        onStart(millisInFuture);
        handler.sendEmptyMessage(1);
    }

    public synchronized void stop() {
        if (this.state == TimerState.STOPPED) {
            return;
        }
        // The old state is saved before the reset, so the remaining time is measured from now if
        // the timer was running, or from pauseTime if it was paused.
        int state = this.state;
        handler.removeMessages(1);
        this.state = TimerState.STOPPED;
        if (state == TimerState.RUNNING) {
            onStopped(endTime - SystemClock.elapsedRealtime());
        } else if (state == TimerState.PAUSED) {
            onStopped(endTime - pauseTime);
        }
    }
}
