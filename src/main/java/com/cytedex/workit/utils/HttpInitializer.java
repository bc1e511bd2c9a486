/*
 * Configures the shared OkGo client once, when the app starts. The OkHttpClient gets body-level
 * logging under a fixed tag, 30-second read, write and connect timeouts, and a NoProxySelector. On
 * top of that, OkGo is set to use no cache and no retries and to send a common token parameter.
 * The token value is read from SPUtils storage once, when init runs.
 */
package com.cytedex.workit.utils;

import android.app.Application;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class HttpInitializer {
    /**
     * 30000 ms is 30 s, used for all three OkHttp timeouts below.
     */
    public static final long TIMEOUT_MILLIS = 30000L;

    public static void init(Application app) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("workon");

        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);

        builder.readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        builder.writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        builder.connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        builder.proxySelector(new NoProxySelector());

        // NO_CACHE, a cache time of -1 and a retry count of 0 mean each request goes to the
        // network once, and a failed call is not repeated.
        com.lzy.okgo.OkGo.getInstance().init(app).setOkHttpClient(builder.build()).setCacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE).setCacheTime(-1L).setRetryCount(0).addCommonHeaders(commonHeaders()).addCommonParams(commonParams());
    }

    private static com.lzy.okgo.model.HttpParams commonParams() {
        com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
        // Read from the USER_TOKEN key; the empty boolean array fills the varargs of OkGo's
        // put(String, String, boolean...) overload.
        params.put("token", com.blankj.utilcode.util.SPUtils.getInstance().getString("USER_TOKEN"), new boolean[0]);

        return params;
    }

    private static com.lzy.okgo.model.HttpHeaders commonHeaders() {
        // The User-Agent is set through HttpHeaders' static setter, which applies it to every
        // request.
        com.lzy.okgo.model.HttpHeaders.setUserAgent("OkHttp");
        return null;
    }
}
