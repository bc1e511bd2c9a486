/*
 * Broadcast receiver that brings the app forward. If the package is running it opens
 * MainActivity_; otherwise it starts the package's launch intent.
 */
package com.cytedex.workit.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytedex.workit.activity.other.MainActivity_;
import com.blankj.utilcode.util.AppUtils;

public class NotificationReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent) {
        // 判断应用是否在运行
        boolean isAppRunning = AppUtils.isAppRunning("com.cytedex.workit");
        if (isAppRunning) {
            // A receiver's Context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start one from here.
            MainActivity_.intentBuilder(context).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
        } else {
            // 获取启动intent
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.cytedex.workit");
            launchIntent
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launchIntent);
        }
    }
}
