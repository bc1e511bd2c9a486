/*
 * Pauses the video view when it runs, if savedPosition has reached or passed bufferedPosition
 * minus reconnectDelayMs.
 */
package com.cytedex.workit.activity.other;

import java.util.TimerTask;

class PlayEndTimerTask extends TimerTask {
    private final VideoPlayActivity player;

    PlayEndTimerTask(VideoPlayActivity player) {
       this.player=player;
    }

    @Override
    public void run() {
        if (player.savedPosition >= player.bufferedPosition - player.reconnectDelayMs)
            player.videoView.pause();
    }
}
