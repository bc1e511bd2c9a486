/*
 * Compares the current playback position with the value stored in defaultNetworkType on the
 * previous run. While the position keeps changing, it reposts the player's loadingTask after 1000
 * ms.
 */
package com.cytedex.workit.activity.other;

class PlayProgressRunnable implements Runnable{
    private final VideoPlayActivity player;

    PlayProgressRunnable(VideoPlayActivity player) {
        this.player=player;
    }

    @Override
    public void run() {
        int p = player.videoView.getCurrentPosition();
        if (p > 0) {
            player.savedPosition = p;
        }
        // An unchanged position while playing triggers one reload: savedPosition advances by
        // controllerTimeout, loading blocks repeats, and the pending loadingTask is removed.
        if (player.defaultNetworkType.intValue() == p && player.videoView.isPlaying()) {
            if (!player.loading) {
                // 播放位置一直没有变化，视为卡顿
                player.progressHud.show();
                player.savedPosition += player.controllerTimeout.intValue();
                player.reloadVideo();
                player.loading = true;
                player.handler.removeCallbacks(player.loadingTask);
            }
        } else {
            player.handler.postDelayed(player.loadingTask, 1000);
        }
        player.defaultNetworkType = p;
    }
}
