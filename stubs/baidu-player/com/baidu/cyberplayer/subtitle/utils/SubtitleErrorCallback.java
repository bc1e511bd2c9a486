// A small stand-in for the Baidu CyberPlayer SDK (com.baidu.cyberplayer), written from the app's calls.
package com.baidu.cyberplayer.subtitle.utils;

public interface SubtitleErrorCallback {

    void onSubtitleError(SubtitleError error);
}
