package com.cytedex.workit.view.photopicker.utils;

import android.util.Log;

/**
 * Debug logging of the photo picker.
 */
public class LogHelper {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
