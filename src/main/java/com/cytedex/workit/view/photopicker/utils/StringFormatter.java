package com.cytedex.workit.view.photopicker.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers of the photo picker: texts from string resources, the screen height, the
 * storage check and the file for a camera shot.
 */
public class StringFormatter {

    /**
     * The string resource filled in with the arguments, e.g. "共%d张" with 12.
     */
    public static String format(Context context, int resId, Object... args) {
        return context.getString(resId, args);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * True when external storage is mounted and writable.
     */
    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * A new, empty JPEG file for a camera shot, in the pictures folder when there is external
     * storage and in the app's cache otherwise; null when it cannot be created.
     */
    public static File createTmpFile(Context context) {
        File dir;
        if (hasSdcard()) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) {
                dir = context.getCacheDir();
            }
        } else {
            dir = context.getCacheDir();
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        try {
            return File.createTempFile(name, ".jpg", dir);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
