/*
 * Handles connectivity-change broadcasts for a VideoPlayActivity. It saves the current playback
 * position, stores the new network type on the player, and passes that type to
 * onNetworkStateChanged. It shows a long toast only when the type is NETWORK_NONE.
 */
package com.cytedex.workit.activity.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.cytedex.workit.utils.ConnectivityUtils;

class NetworkChangeReceiver extends BroadcastReceiver {
    private final VideoPlayActivity player;

    NetworkChangeReceiver(VideoPlayActivity player) {
        this.player=player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int p = player.videoView.getCurrentPosition();
            // Only a positive position overwrites savedPosition, so a reading of 0 keeps the
            // previous value.
            if (p > 0) {
                player.savedPosition = p;
            }

            player.networkType = ConnectivityUtils.getNetworkType(context);
            // 监听网络连接，包括wifi和移动数据的打开和关闭,以及连接上可用的连接都会接到监听
            player.onNetworkStateChanged(player.networkType);
            // WiFi, mobile and other connections return early, leaving only NETWORK_NONE to reach
            // the toast.
            if (player.networkType == ConnectivityUtils.NETWORK_WIFI)
                return;
            if (player.networkType == ConnectivityUtils.NETWORK_MOBILE)
                return;
            if (player.networkType == ConnectivityUtils.NETWORK_OTHER)
                return;
            // 网络中断
            if (player.networkType == ConnectivityUtils.NETWORK_NONE) {
                Toast.makeText(context, "网络中断了", Toast.LENGTH_LONG).show();
            }
        }
    }
}
