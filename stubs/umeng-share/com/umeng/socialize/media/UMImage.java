// A small stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's calls.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share, made from a resource.
 */
public class UMImage {

    public UMImage(Context context, int resourceId) {
    }
}
