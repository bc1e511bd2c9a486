/*
 * Carries a network type for later execution. When run, it calls handleNetworkInterruption on the
 * player for NETWORK_NONE and reloadVideo for any other type.
 */
package com.cytedex.workit.activity.other;

import com.cytedex.workit.utils.ConnectivityUtils;

class NetworkTypeRunnable implements Runnable{
    private final VideoPlayActivity player;
    final int networkType;

    NetworkTypeRunnable(VideoPlayActivity player, int networkType) {
        this.player=player;
        this.networkType=networkType;
    }

    @Override
    public void run() {
        if (networkType == ConnectivityUtils.NETWORK_NONE)
            player.handleNetworkInterruption();
        else
            player.reloadVideo();
    }
}
