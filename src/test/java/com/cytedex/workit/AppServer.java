package com.cytedex.workit;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.ServerAddress;

import standin.server.StandInServer;

/**
 * The stand-in backend for the tests and the start: started once, on 127.0.0.1, and the app's
 * address setting pointed at it.
 */
public final class AppServer {

    private static StandInServer server;

    private AppServer() {
    }

    public static synchronized StandInServer get() {
        if (server == null) {
            server = StandInServer.start();
            System.setProperty(ServerAddress.SETTING, server.baseUrl());
        }
        return server;
    }

    /**
     * The server with its seed state again and the app's stored settings cleared (utilcode keeps
     * its SharedPreferences across tests), for a test that starts from scratch. It also waits out
     * the app's guard against double clicks (ClickUtil), which spans tests.
     */
    public static StandInServer fresh() {
        StandInServer s = get();
        s.reset();
        SPUtils.getInstance().clear(true);
        try {
            Thread.sleep(ClickUtil.CLICK_INTERVAL + 1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    /**
     * Runs step with the app's address setting at a closed port, waits for the app's failure toast
     * (JsonCallback's message for a request that got no answer), then points the setting back here.
     */
    public static void unreachable(Runnable step) {
        System.setProperty(ServerAddress.SETTING, "http://127.0.0.1:1/");
        try {
            step.run();
            Await.until(() -> "服务起异常请稍后再试".equals(Views.toast()));
        } finally {
            System.setProperty(ServerAddress.SETTING, get().baseUrl());
        }
    }
}
