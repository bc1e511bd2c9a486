/*
 * Captures a screen or a view into a static background bitmap, then makes a shrunken, blurred copy
 * and caches it under each tab name. Callers capture first with captureActivity or captureView.
 * getBitmap then returns the cached copy, or builds one from the last capture, or returns null if
 * nothing has been captured. All state is static and shared. The ready flag records whether the
 * last blur attempt had a source bitmap and finished without an exception.
 */
package com.cytedex.workit.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.cytedex.workit.utils.ScreenUtils;

import java.util.HashMap;

public class ScreenshotCache {
    private static final float SCALE_RATIO = 0.4f;
    private static final float OFFSET_RATIO = 9.5f;

    /**
     * The latest full-size capture. Each capture call recycles the old one and replaces it.
     */
    private static Bitmap tabBgBitmap;
    /**
     * The most recent blurred copy, which is also the value stored in the cache for the tab
     * blurred last.
     */
    private static Bitmap blurredBitmap;

    private static boolean ready;

    public static boolean isReady() {
        return ready;
    }

    public static Bitmap getBitmap(String tab_name, View view) {
        Bitmap blurredBitmap = cache.get(tab_name);
        Log.i("bitmap", tab_name + "," + blurredBitmap);
        // A recycled entry is treated like a missing one and rebuilt from the current capture.
        if (blurredBitmap == null || blurredBitmap.isRecycled()) {
            return createBlurred(tab_name, view);
        }
        return blurredBitmap;
    }

    public static void setReady(boolean ready) {
        ScreenshotCache.ready = ready;
    }

    public static boolean isMissing(String tab_name) {
        Bitmap blurredBitmap = cache.get(tab_name);
        return blurredBitmap == null || blurredBitmap.isRecycled();
    }

    /**
     * Every tab name blurs the same current capture, so the result shows whatever was captured
     * last.
     */
    public static Bitmap createBlurred(String tab_name, View view) {
        if (tabBgBitmap == null) {
            Log.i("", "tab_bg == null");
            ready = false;
            return null;
        }
        ready = true;
        putBlurred(tab_name, view.getContext(), tabBgBitmap);
        return blurredBitmap;
    }

    public static void recycleBitmaps() {
        try {
            if (tabBgBitmap != null) {
                tabBgBitmap.recycle();
                System.gc();
                tabBgBitmap = null;

            }
            if (blurredBitmap != null) {
                blurredBitmap.recycle();
                System.gc();
                blurredBitmap = null;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static HashMap<String, Bitmap> cache = new HashMap<>();

    public static void putBlurred(String tab_name, Context context, Bitmap bitmap) {
        // Only the previous blurred copy is recycled here; the bitmap passed in is left untouched.
        if (blurredBitmap != null) {
            blurredBitmap.recycle();
            blurredBitmap = null;
        }

        // The capture is first shrunk to 0.4 of its size, so a 1080x1920 capture becomes 432x768
        // before the blur with radius 9.
        try {
            //按比例缩放
            blurredBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    Math.round(bitmap.getWidth() * SCALE_RATIO),
                    Math.round(bitmap.getHeight() * SCALE_RATIO),
                    false
            );
            //模糊处理
            blurredBitmap = FastBlur.blur(blurredBitmap, 9, true);
            // This overwrites any earlier entry for tab_name, so each tab keeps only its latest
            // blur.
            cache.put(tab_name, blurredBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            ready = false;
        }
    }

    public static void captureView(View view) {
        if (tabBgBitmap != null) {
            // Frees both the old capture and the old blurred copy before a new capture is drawn.
            recycleBitmaps();
        }
        try {
            // RGB_565 has no alpha channel. A view with zero width or height makes createBitmap
            // throw; the catch below then leaves tabBgBitmap null.
            tabBgBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(tabBgBitmap);
            view.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void captureActivity(Activity activity) {
        if (tabBgBitmap != null) {
            recycleBitmaps();
        }
        View view = activity.getWindow().getDecorView();
        try {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            tabBgBitmap = view.getDrawingCache();
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // The top of the visible window frame is taken as the status bar height.
            int statusBarHeight = rect.top;

            // The crop keeps screen height minus status bar height, so 1920 rows with a 72-pixel
            // bar keep 1848 rows starting at y 72.
            int w = ScreenUtils.getScreenWidth(activity);
            int h = ScreenUtils.getScreenHeight(activity);
            //将状态栏截掉
            tabBgBitmap = Bitmap.createBitmap(tabBgBitmap, 0, statusBarHeight, w, h - statusBarHeight);
            view.destroyDrawingCache();
        } catch (Exception e) {
            e.printStackTrace();
            //失败时改为通过view绘制的方式截取
            captureView(view);
        }
    }
}
