package com.cytedex.workit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the chosen theme resource and title id in the shared preferences.
 */
public class ThemePrefs {
    public static final String PREFS_NAME = "andnav_preferences";
    public static final String THEME_RES_ID = "theme_resid";
    public static final String TITLE_ID = "title_id";

    /**
     * Both values go into one commit so they are saved together, and commit writes synchronously.
     */
    public static void saveThemeAndTitle(Activity context, int themeResId, int textId) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(THEME_RES_ID, themeResId);
        editor.putInt(TITLE_ID, textId);
        editor.commit();
    }
}
