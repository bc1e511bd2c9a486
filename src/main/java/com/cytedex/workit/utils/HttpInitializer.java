package com.cytedex.workit.utils;

import android.app.Application;

import d.i.a.i.a_2;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class HttpInitializer {
    public static final long TIMEOUT_MILLIS = 30000L;

    public static void init(Application app) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        a_2 loggingInterceptor = new a_2("workon");

        loggingInterceptor.a(a_2.a_3.BODY);
        loggingInterceptor.a(Level.INFO);
        builder.addInterceptor(loggingInterceptor);

        builder.readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        builder.writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        builder.connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        builder.proxySelector(new NoProxySelector());

        d.i.a.c_2.i().a(app).b(builder.build()).a(d.i.a.b.b_2.NO_CACHE).a(-1L).a(0).a(commonHeaders()).a(commonParams());
    }

    private static d.i.a.j.d_2 commonParams() {
        d.i.a.j.d_2 params = new d.i.a.j.d_2();
        params.a("token", com.blankj.utilcode.util.Qa.c().g("USER_TOKEN"), new boolean[0]);

        return params;
    }

    private static d.i.a.j.a_2 commonHeaders() {
        d.i.a.j.a_2.h("OkHttp");
        return null;
    }
}
