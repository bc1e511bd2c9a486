/*
 * Turns system broadcasts for screen on, screen off, user present and close-system-dialogs into
 * ScreenStateListener calls. start stores the listener, registers one receiver on the stored
 * context, and then reports the current on or off state, so the listener gets a first state
 * without waiting for a broadcast. stop unregisters that same receiver. Android throws
 * IllegalArgumentException when unregistering a receiver that is not registered, so stop should
 * follow a matching start.
 */
package com.cytedex.workit.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 屏幕状态监听器
 1、屏幕打开
 2、屏幕关闭
 3、用户解锁进入
 4、用户按下Home按键
 */
public class ScreenStateMonitor {

    public interface ScreenStateListener {
        /**
         * 用户进入桌面回调
         */
        void onUserPresent();

        /**
         * 用户打开屏幕回调
         */
        void onScreenOn();

        /**
         * 用户关闭屏幕
         */
        void onScreenOff();

        /**
         * 用户按home键
         */
        void onHomeKey();

    }

    private Context context;
    private ScreenActionReceiver screenReceiver;
    private ScreenStateListener listener;

    /**
     * The receiver is created once, so registerReceiver and unregisterReceiver get the same
     * instance. Android matches registrations by instance.
     */
    public ScreenStateMonitor(Context context) {
        this.context = context;
        screenReceiver = new ScreenActionReceiver();
    }

    /**
     * 获取屏幕状态
     */
    @SuppressLint("NewApi")
    private void dispatchScreenState() {
        // With no context there is no PowerManager to ask, so nothing is reported.
        if (this.context == null)
            return;

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Only the on/off state is reported at start; user-present and home-key come later from
        // broadcasts.
        boolean bScreenActive = pm.isScreenOn();
        if (bScreenActive) {
            if (this.listener != null) {
                this.listener.onScreenOn();
            }
        } else {
            if (this.listener != null) {
                this.listener.onScreenOff();
            }
        }
    }

    /**
     * 注册屏幕广播监听
     */
    private void registerScreenReceiver() {
        if (context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.registerReceiver(screenReceiver, filter);
        }
    }

    /**
     * 释放注册广播
     */
    private void unregisterScreenReceiver() {
        // The context is the one the receiver was registered on, which Android requires when
        // unregistering.
        if (this.context != null)
            this.context.unregisterReceiver(screenReceiver);
    }

    /**
     * 屏幕状态回调
     *
     * @param listener
     */
    public void start(ScreenStateListener listener) {
        // The listener is stored before registering, so a broadcast arriving right after
        // registration can reach it.
        this.listener = listener;
        registerScreenReceiver();
        // Sends an initial onScreenOn or onScreenOff from the screen state at this moment.
        dispatchScreenState();
    }

    /**
     * 取消注册
     */
    public void stop() {
        this.unregisterScreenReceiver();
    }

    private class ScreenActionReceiver extends BroadcastReceiver {
        private String lastAction = null;
        @Override
        public void onReceive(Context context, Intent intent) {
            lastAction = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
                //屏幕唤醒
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
                //屏幕变黑
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {
                //用户进入
                listener.onUserPresent();
            } else if (lastAction.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                //表示按了 Home 或者 Recent 键
                String reason = intent.getStringExtra("reason");
                // The "reason" extra says why dialogs are closing. Only "homekey" reaches the
                // listener; "recentapps", any other value or a missing extra does nothing.
                if (reason != null) {
                    if (listener != null) {
                        if (reason.equals("homekey")) {
                            //按了 Home 键
                            listener.onHomeKey();
                        } else if (reason.equals("recentapps")) {
                            //Recent 键，不做处理
                        }
                    }
                }
            }
        }
    }
}
