// Small stand-in for the OkGo 3.x library (com.lzy.okgo), written from the app's calls.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Request headers; the static User-Agent is sent with every request once set. */
public class HttpHeaders {

    public static final String HEAD_KEY_USER_AGENT = "User-Agent";

    private static volatile String userAgent;

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    public static String getUserAgent() {
        return userAgent;
    }
}
