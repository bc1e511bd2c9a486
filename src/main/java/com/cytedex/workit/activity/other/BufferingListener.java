/*
 * On each buffering update from the MediaPlayer, copies the video view's current playback position
 * into the player's minResumePosition and ignores the reported percentage.
 */
package com.cytedex.workit.activity.other;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener{
    private final VideoPlayActivity player;

    BufferingListener(VideoPlayActivity player) {
        this.player=player;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // percent 是百分比
        player.minResumePosition = player.videoView.getCurrentPosition();
    }
}
