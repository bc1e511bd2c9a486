/*
 * Groups shared constants for the push component: intent action names, voice-call message type
 * names, the default server port, service endpoints, timing values and the log tag.
 */
package io.rong.push;

import io.rong.common.CommonConstants;

public interface PushConstants {

    class CommandActions {
        public static final String COMMAND_ACTION = "io.rong.command";
        public static final String CONNECT_ACTION = "io.rong.push.Connect";
        public static final String DISCONNECT_ACTION = "io.rong.push.Disconnect";
        public static final String HEARTBEAT_ACTION = "io.rong.push.HeartBeat";
        public static final String MESSAGE_ACTION = "io.rong.push.message";
        public static final String STOP_HEARTBEAT_ACTION = "io.rong.push.StopHeartBeat";
    }

    class VoipMessageTypes {
        public static final String VOIP_ACCEPT_MSG = "RC:VoipAcceptMsg";
        public static final String VOIP_CALL_MSG = "RC:VoipCallMsg";
        public static final String VOIP_FINISH_MSG = "RC:VoipFinishMsg";
    }

    String CHECK_VERSION_ACTION = "io.rong.push.check_version";
    /**
     * COMMON_CODE and COMMON_NAME take their values from CommonConstants, so both change with that
     * class.
     */
    int COMMON_CODE = CommonConstants.CODE;
    String COMMON_NAME = CommonConstants.NAME;
    int DEFAULT_PORT = 20001;

    /**
     * 7,200,000 ms is two hours.
     */
    long HEARTBEAT_INTERVAL_MS = 7200000;
    String NAV_URL = "http://nav.cn.ronghub.com/navipush.json";

    String OFFLINE_URL = "http://api.cn.ronghub.com/user/offline.json";
    String STATS_URL = "https://stats.cn.ronghub.com/active.json";
    String TAG = "RongPush";
    /**
     * 180,000 ms is three minutes.
     */
    int TIMEOUT_MS = 180000;
}
