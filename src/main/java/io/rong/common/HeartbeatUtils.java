/*
 * Manages one wake-up alarm that broadcasts to HeartbeatReceiver in this app's own package.
 * scheduleHeartbeat replaces any pending alarm with one that fires after a fixed delay, and
 * cancelHeartbeat removes it.
 */
package io.rong.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import io.rong.imlib.HeartbeatReceiver;

public class HeartbeatUtils {
    /**
     * 150000 ms, two and a half minutes.
     */
    private static final int HEARTBEAT_INTERVAL = 2 * 60 * 1000 + 30 * 1000;

    public static void cancelHeartbeat(Context context) {
        FileLogger.logDebug(context, "cancelHeartbeat", context.getPackageName());
        Intent intent = new Intent(context, HeartbeatReceiver.class);
        intent.setPackage(context.getPackageName());
        // Same request code 0 and an equal intent as in scheduleHeartbeat, so AlarmManager matches
        // this to the alarm set there.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    public static void scheduleHeartbeat(Context context) {
        FileLogger.logDebug(context, "startNextHeartbeat", context.getPackageName());
        Intent intent = new Intent(context, HeartbeatReceiver.class);
        intent.setPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long triggerAtMillis = SystemClock.elapsedRealtime() + HEARTBEAT_INTERVAL;
        // Cancelling first drops any pending heartbeat so the new time replaces it;
        // ELAPSED_REALTIME_WAKEUP counts time since boot including sleep and wakes the device when
        // due.
        alarmManager.cancel(pendingIntent);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtMillis, pendingIntent);
    }
}
