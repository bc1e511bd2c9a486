/*
 * Receives subtitle errors from the player and logs their code and message as warnings. It never
 * touches the activity it holds.
 */
package com.cytedex.workit.activity.train;

import android.util.Log;

import com.baidu.cyberplayer.subtitle.utils.SubtitleError;
import com.baidu.cyberplayer.subtitle.utils.SubtitleErrorCallback;

class SubtitleErrorLogger implements SubtitleErrorCallback{
    final VideoViewPlayingActivity activity;

    SubtitleErrorLogger(VideoViewPlayingActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSubtitleError(final SubtitleError error) {
        // Reads the fields directly, so a null error would throw here.
        Log.w("test_subtitle", "code: " + error.errorCode + " msg: " + error.errorMsg);
    }
}
