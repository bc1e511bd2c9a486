/*
 * Responds to screen-state events for the video player. Screen on, screen off and the home key are
 * only logged, while the user unlocking the device reloads the video if the player's videoView
 * exists.
 */
package com.cytedex.workit.activity.other;

import android.util.Log;

import com.cytedex.workit.receiver.ScreenStateMonitor;

class ScreenStateListener implements ScreenStateMonitor.ScreenStateListener{

    private final VideoPlayActivity player;

    ScreenStateListener(VideoPlayActivity player) {
        this.player=player;
    }

    @Override
    public void onScreenOn() {
        Log.i("log", "onScreenOn");
    }

    @Override
    public void onUserPresent() {
        if (player.videoView != null) {
            player.reloadVideo();
        }
    }

    @Override
    public void onHomeKey() {
        Log.i("log", "home");
    }

    @Override
    public void onScreenOff() {
        Log.i("log", "onScreenOff");
    }
}
