/*
 * Process-wide ContextWrapper singleton that also holds an app key. The first init call fixes the
 * wrapped context and later calls are ignored; getInstance returns null until init runs.
 */
package io.rong.imlib;

import android.content.Context;
import android.content.ContextWrapper;

public class ImContext extends ContextWrapper {
    /**
     * Static, so the key belongs to the class; it is null until setAppKey is called.
     */
    private static String appKey;
    private static ImContext instance;

    private ImContext(Context context) {
        super(context);
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new ImContext(context);
        }
    }

    public static ImContext getInstance() {
        return instance;
    }

    public void setAppKey(String key) {
        appKey = key;
    }

    public String getAppKey() {
        return appKey;
    }
}
