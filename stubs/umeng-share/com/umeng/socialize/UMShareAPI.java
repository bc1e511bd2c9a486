// A small stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * One instance per process. No share activity is ever started, so there are no results to take
 * and nothing to release beyond the instance itself.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The next get() makes a new instance.
     */
    public void release() {
        synchronized (UMShareAPI.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
