/*
 * Static device helpers: a cached UUID derived from the telephony device id, ROM detection through
 * build.prop keys and the display id, a check for a named running service, and repeating broadcast
 * alarms sent to AlarmReceiver. startAlarm and cancelAlarm are linked by the type value, which
 * serves as the PendingIntent request code. Cancelling with the same type therefore targets the
 * alarm that was started with it.
 */
package com.cytedex.workit.utils;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.cytedex.workit.activity.me.AlarmReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

public class DeviceUtils {
    /**
     * Cached for the life of the process once a device id has been read. It stays null while the
     * telephony service returns no id, so later calls try again.
     */
    private static UUID deviceUuid;

    /**
     * Returns null for a null context. The same id string always maps to the same name-based UUID.
     */
    public static UUID getDeviceUuid(Context context) {
        if (context == null)
            return null;
        if (deviceUuid == null) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String str = manager.getDeviceId();
            if (str != null)
                deviceUuid = UUID.nameUUIDFromBytes(str.getBytes());
        }
        return deviceUuid;
    }

    public static boolean hasSmartBar() {
        try {
            Method method = Build.class.getMethod("hasSmartBar");
            // getMethod throws instead of returning null when the method is absent, so reaching
            // this line means Build has a public hasSmartBar. The method itself is never invoked,
            // and any failure yields false.
            return method != null;
        } catch (Exception e) {
        }
        return false;
    }

    public static void startAlarm(Context context, int type, long startTime, long intervalTime) {
        Log.i("startTime", startTime + "");
        // startTime is a delay on the elapsed-realtime clock. For example, 60000 fires one minute
        // after the call and then every intervalTime milliseconds. The wakeup type fires even
        // while the device sleeps.
        long delayTime = SystemClock.elapsedRealtime() + startTime;
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("type", type);
        // With the same request code, FLAG_UPDATE_CURRENT updates the extras of an existing
        // PendingIntent instead of creating a second one.
        PendingIntent pendIntent = PendingIntent.getBroadcast(context, type, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, delayTime, intervalTime, pendIntent);
    }

    /**
     * 关闭定时器
     */
    public static void cancelAlarm(Context context, int type) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        // This intent carries no extra, but extras are ignored when PendingIntents are matched, so
        // it still matches the one startAlarm built for the same type.
        PendingIntent pendIntent = PendingIntent.getBroadcast(context, type, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pendIntent);
    }

    public static boolean isServiceRunning(Context context, String serviceName) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService
                (Context.ACTIVITY_SERVICE);
        // Only up to 40 running services are checked, and each is compared by its full class name
        // against serviceName.
        List<ActivityManager.RunningServiceInfo> lists = am.getRunningServices(40);
        if (lists.size() <= 0) {
            return false;
        }
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).service.getClassName().toString().equals(serviceName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;

    }

    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_REPEAT = 2;

    public static final String ROM_MIUI = "sys_miui";
    public static final String ROM_FLYME = "sys_flyme";
    public static final String ROM_EMUI = "sys_emui";

    public static String getRomType() {
        Properties prop = null;
        try {
            prop = new Properties();
            FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            try {
                prop.load(in);
            } finally {
                in.close();
            }
            String romType = null;

            // Checks run in order: MIUI keys, then EMUI keys, then the display id for Flyme. The
            // first match wins, and null means none matched.
            if (prop.containsKey(PROP_MIUI_STORAGE)
                    || prop.containsKey(PROP_MIUI_VERSION_CODE) ||
                    prop.containsKey(PROP_MIUI_VERSION_NAME)) {
                romType = ROM_MIUI;
            } else if (prop.containsKey(PROP_EMUI_VERSION) ||
                    prop.containsKey(PROP_EMUI_API_LEVEL) ||
                    prop.containsKey(PROP_HW_SYSTEM_VERSION)) {
                romType = ROM_EMUI;
            } else if (getDisplayId().toLowerCase().contains("flyme")) {
                romType = ROM_FLYME;
            }

            return romType;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getDisplayId() {
        return getSystemProperty("ro.build.display.id", "");
    }

    private static String getSystemProperty(String propName, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            // SystemProperties is reached through reflection, and any failure leaves the default
            // value in place.
            value = (String) get.invoke(clz, propName, defaultValue);
        } catch (Exception e) {
        }
        return value;
    }

    private static final String PROP_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String PROP_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String PROP_MIUI_STORAGE = "ro.miui.internal.storage";

    private static final String PROP_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    private static final String PROP_HW_SYSTEM_VERSION = "ro.confg.hw_systemversion";


}
