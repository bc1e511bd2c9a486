// A small stand-in for the Baidu Push SDK (com.baidu.android.pushservice), written from the app's calls.
package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Only records whether push work was started; no push service is contacted and no broadcast is
 * sent to the app's receiver.
 */
public class PushManager {

    private static boolean started;

    public static void startWork(Context context, int loginType, String apiKey) {
        started = true;
    }

    public static void stopWork(Context context) {
        started = false;
    }
}
