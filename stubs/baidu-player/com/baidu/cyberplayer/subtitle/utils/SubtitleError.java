// A small stand-in for the Baidu CyberPlayer SDK (com.baidu.cyberplayer), written from the app's calls.
package com.baidu.cyberplayer.subtitle.utils;

/**
 * A subtitle problem passed to SubtitleErrorCallback.
 */
public class SubtitleError {

    public int errorCode;
    public String errorMsg;
}
