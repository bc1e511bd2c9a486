/*
 * Glide's app module that replaces Glide's loader for GlideUrl models with one backed by an
 * OkHttpClient from OkHttpClientFactory, so that Glide's network image requests go through that
 * client.
 */
package com.cytedex.workit.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Glide's annotation processor finds the module through this annotation; without it
 * registerComponents is never called.
 */
@com.bumptech.glide.annotation.GlideModule
public class OkHttpAppGlideModule extends AppGlideModule {


    @Override
    public void registerComponents(@androidx.annotation.NonNull Context context,
                                   @androidx.annotation.NonNull Glide glide,
                                   @androidx.annotation.NonNull Registry registry) {
        OkHttpClient okHttpClient = OkHttpClientFactory.createClient();
        // replace drops the loaders already registered for GlideUrl to InputStream, so no other
        // network loader handles these models.
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(okHttpClient));
    }
}
