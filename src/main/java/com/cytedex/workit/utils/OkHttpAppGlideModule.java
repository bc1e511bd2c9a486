package com.cytedex.workit.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.f.a_2;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@com.bumptech.glide.a.c_2
public class OkHttpAppGlideModule extends a_2 {


    @Override
    public void registerComponents(@androidx.annotation.H Context context,
                                   @androidx.annotation.H Glide glide,
                                   @androidx.annotation.H Registry registry) {
        // A new client is taken from OkHttpClientFactory on every call and handed straight to the
        // loader registered on the next line.
        OkHttpClient okHttpClient = OkHttpClientFactory.createClient();
        registry.c(com.bumptech.glide.load.c.l.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.c_2.a_2(okHttpClient));
    }
}
