// A small stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's calls.
package com.umeng.socialize.media;

/**
 * A web page to share: its url, title, description and thumbnail. No share app takes it, so
 * nothing reads them.
 */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
