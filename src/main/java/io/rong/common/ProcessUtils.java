/*
 * Answers questions about processes and the foreground task by scanning the lists ActivityManager
 * returns. It checks whether a process of a given name is running, whether the foreground task's
 * top activity belongs to a given package, and finds the name of the current process.
 */
package io.rong.common;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ProcessUtils {
    public static boolean isProcessRunning(Context context, String name) {
        // Null or empty names are never searched for and give false.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
            if (process.processName.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTopActivity(Context context, String name) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The first in the list of RunningTasks is always the foreground task.
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
        if (runningTasks.isEmpty()) {
            return false;
        }
        ActivityManager.RunningTaskInfo foregroundTaskInfo = runningTasks.get(0);

        // Only the package of the top activity is compared, so any activity of that package counts
        // as a match; an empty name gives false.
        String foregroundTaskPackageName = foregroundTaskInfo.topActivity.getPackageName();

        if (!TextUtils.isEmpty(name) && name.equals(foregroundTaskPackageName)) {
            return true;
        } else {
            return false;
        }

    }


    public static String getCurrentProcessName(Context context) {
        final int pid = android.os.Process.myPid();

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            // Matched by this process's pid; null when no entry carries it.
            if (process.pid == pid) {
                return process.processName;
            }
        }

        return null;
    }
}
