/*
 * Caches remote images as files in the app's cache directory. cacheImage has Universal Image
 * Loader fetch the URL, and SaveImageListener writes the result to the file getCacheFile names.
 * loadCachedBitmap decodes that file, or returns null if it doesn't exist.
 */
package com.cytedex.workit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class ImageCacheUtil {

    public static void cacheImage(Context context, String url) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(url, new SaveImageListener(context,url));
    }

    static File getCacheFile(Context context, String url){
        File dir = context.getCacheDir();
        String[] subUrls = url.split("/");
        return new File(dir, subUrls[subUrls.length-1]);
    }

    public static Bitmap loadCachedBitmap(File cacheFile){
        if(cacheFile.exists()){
            return BitmapFactory.decodeFile(cacheFile.getPath());
        }
        return null;
    }
}
