// A small stand-in for the Baidu Push SDK (com.baidu.android.pushservice), written from the app's calls.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * startWork binds at once: the app's push receivers (the manifest's PushMessageReceiver classes; of
 * a class and its subclass only the subclass, as an annotation-generated receiver stands for its
 * base) get the onBind broadcast with error code 0, an app id from the api key, and a user id and
 * channel id made from the package and the api key (the same on every start). No push service is
 * contacted.
 */
public class PushManager {

    private static boolean started;

    public static void startWork(Context context, int loginType, String apiKey) {
        started = true;
        String key = context.getPackageName() + ":" + apiKey;
        UUID id = UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8));
        String appId = Integer.toUnsignedString(apiKey == null ? 0 : apiKey.hashCode());
        String userId = Long.toUnsignedString(id.getMostSignificantBits());
        String channelId = Long.toUnsignedString(id.getLeastSignificantBits());
        for (String receiver : pushReceivers(context)) {
            Intent intent = new Intent().setClassName(context.getPackageName(), receiver);
            intent.putExtra("method", "onBind");
            intent.putExtra("errorCode", 0);
            intent.putExtra("appid", appId);
            intent.putExtra("userId", userId);
            intent.putExtra("channelId", channelId);
            intent.putExtra("requestId", Long.toHexString(System.currentTimeMillis()));
            context.sendBroadcast(intent);
        }
    }

    public static void stopWork(Context context) {
        started = false;
    }

    private static List<String> pushReceivers(Context context) {
        List<Class<?>> classes = new ArrayList<>();
        try {
            ActivityInfo[] receivers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            for (ActivityInfo info : receivers == null ? new ActivityInfo[0] : receivers) {
                try {
                    Class<?> c = Class.forName(info.name, false, context.getClassLoader());
                    if (PushMessageReceiver.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) {
                        classes.add(c);
                    }
                } catch (ClassNotFoundException e) {
                    // a receiver the package does not hold: nothing to deliver to
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return new ArrayList<>();
        }
        List<String> names = new ArrayList<>();
        for (Class<?> c : classes) {
            boolean replaced = false;
            for (Class<?> other : classes) {
                replaced |= other != c && c.isAssignableFrom(other);
            }
            if (!replaced) {
                names.add(c.getName());
            }
        }
        return names;
    }
}
