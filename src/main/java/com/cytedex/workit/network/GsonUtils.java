/*
 * Thin Gson helpers that build a new Gson on every call; fromJson catches any parse failure, logs
 * its message and returns null, so callers must check for null.
 */
package com.cytedex.workit.network;

import android.util.Log;

import com.google.gson.Gson;

public class GsonUtils
{
    private static final String TAG = "GsonUtils";
    public static <T> T fromJson(String json, Class<T> clazz)
    {
        T t = null;
        Gson gson = new Gson();
        try
        {
            t = gson.fromJson(json, clazz);
        }
        catch (Exception e)
        {
            Log.d(TAG, "---gson解析失败："+e.getMessage());
        }
        return t;
    }

    public static String toJson(Object json)
    {
        Gson gson = new Gson();
        return gson.toJson(json);
    }
}
