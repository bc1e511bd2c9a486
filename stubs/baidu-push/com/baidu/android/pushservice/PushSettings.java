// A small stand-in for the Baidu Push SDK (com.baidu.android.pushservice), written from the app's calls.
package com.baidu.android.pushservice;

public class PushSettings {

    private static boolean debugMode;

    public static void enableDebugMode(boolean enabled) {
        debugMode = enabled;
    }
}
