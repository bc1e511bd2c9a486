// A small stand-in for the Baidu CyberPlayer SDK (com.baidu.cyberplayer), written from the app's calls.
package com.baidu.cyberplayer.core;

import android.content.Context;

/**
 * Only the media-info statics. No media is probed: getMediaInfo remembers the source it was asked
 * about, and that source counts as an unknown media with no resolutions.
 */
public class BVideoView {

    private static volatile String lastSource;

    private BVideoView() {
    }

    public static void getMediaInfo(Context context, String source) {
        lastSource = source;
    }

    /**
     * The resolutions of the source last passed to getMediaInfo: none, since its media is unknown.
     */
    public static String[] getSupportedResolution() {
        return new String[0];
    }
}
