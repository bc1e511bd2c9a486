/*
 * Stores a background choice in the skinSetting preferences under skin_type and applies it to the
 * activity's window. The stored string is used as a file path: loadSkinBitmap hands it to
 * ImageCacheUtil. applySkinBackground shows the bitmap that comes back, or falls back to
 * R.drawable.white_background when none is returned.
 */
package com.cytedex.workit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.cytedex.workit.R;

import java.io.File;

public class SkinManager {

    public static final String SKIN_SETTING_NAME = "skinSetting";
    private Activity activity;
    public SharedPreferences preferences;

    public SkinManager(Activity activity) {
        this.activity = activity;
        preferences = this.activity.getSharedPreferences(SKIN_SETTING_NAME,
                Context.MODE_PRIVATE);
    }

    public void saveSkinType(String skinType) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("skin_type", skinType);
        editor.commit();
    }

    public String getSkinType() {
        return preferences.getString("skin_type", "");
    }

    public void applySkinBackground() {
        Bitmap bitmap = loadSkinBitmap();
        if (bitmap == null) {
            activity.getWindow().setBackgroundDrawableResource(
                    R.drawable.white_background);
        } else {
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            activity.getWindow().setBackgroundDrawable(drawable);
        }
    }

    public void changeSkin(String skinType) {
        saveSkinType(skinType);
        // Because the background is cleared first, if applySkinBackground throws, the window is
        // left with no background drawable instead of the old skin.
        activity.getWindow().setBackgroundDrawable(null);
        try {
            applySkinBackground();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public Bitmap loadSkinBitmap() {
        String path = getSkinType();
        return ImageCacheUtil.loadCachedBitmap(new File(path));
    }

}
