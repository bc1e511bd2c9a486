/*
 * Static wrappers over Glide that expose its photo cache directories, its singleton and its
 * per-host request managers. Each with overload and getRequestManager casts Glide's RequestManager
 * to GlideRequests. The cast succeeds only when Glide returns that type; otherwise it throws
 * ClassCastException. setGlide, initGlide and tearDown replace or clear the singleton that every
 * other call here relies on.
 */
package com.cytedex.workit.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideUtils {

    /**
     * The private constructor keeps the class static-only.
     */
    private GlideUtils() {
    }

    @Nullable
    public static File getCacheFile(@NonNull Context context, @NonNull String safeKey) {
        // safeKey names a subdirectory of Glide's photo cache. The result is null when no cache
        // directory can be obtained.
        return Glide.getPhotoCacheDir(context, safeKey);
    }

    @Nullable
    public static File getCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @NonNull
    public static GlideRequests getRequestManager(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlide(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // For a View, Glide finds the fragment or activity that holds it, so requests follow that
        // host's lifecycle.
        return (GlideRequests) Glide.with(view);
    }
}
