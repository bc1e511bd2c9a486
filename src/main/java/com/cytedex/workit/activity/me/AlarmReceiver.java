/*
 * Turns an alarm broadcast into a reminder notification. Type 1, also the default, gives the
 * work-plan text and type 2 the work-summary text. Tapping the notification sends a broadcast to
 * NotificationReceiver. A ring resource id stored in preferences sets the sound, and without one
 * the default sound, vibration and lights are used.
 */
package com.cytedex.workit.activity.me;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.cytedex.workit.R;

public class AlarmReceiver extends BroadcastReceiver {
    private String title;
    private String content;
    private SharedPreferences preferences;

    /**
     * A fixed code together with FLAG_UPDATE_CURRENT means every notification reuses one
     * PendingIntent, which is updated rather than duplicated.
     */
    private final int requestCode = 3444333;

    @Override
    public void onReceive(Context context, Intent intent) {
        preferences = context.getSharedPreferences("WORKIT",
                Context.MODE_PRIVATE);
        // Values other than 1 or 2 leave title and content with whatever they held before, which
        // is null on a fresh receiver.
        int type = intent.getIntExtra("type", 1);
        if (type == 1) {
            title = "工作计划";
            content = "记得写工作计划哦！";
        }
        if (type == 2) {
            title = "工作总结";
            content = "记得写工作总结哦！";
        }
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context);
        builder.setTicker(content);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSmallIcon(R.drawable.app_icon_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(
                context.getResources(), R.mipmap.app_icon));
        PendingIntent broadcast = PendingIntent.getBroadcast(context, requestCode,
                new Intent(context, NotificationReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(broadcast);
        Notification notification = builder.build();
        // A raw resource id appended to an android.resource URI; 0 means none was chosen.
        int ringurl = preferences.getInt("ringurl", 0);

        if (ringurl == 0) {
            notification.defaults |= Notification.DEFAULT_ALL;
        } else {
            notification.sound = Uri.parse("android.resource://"
                    + context.getPackageName() + "/" + ringurl);
        }
        // Every alarm uses id 1, so a new reminder replaces the one already shown.
        manager.notify(1, notification);
    }
}
