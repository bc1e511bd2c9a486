/*
 * A Glide RequestManager whose builder methods return the typed GlideRequest instead of the base
 * RequestBuilder. The override of as(Class) is the one place a GlideRequest is created. Glide's
 * base asDrawable, asBitmap, asGif, asFile and load methods all route through as, so the other
 * builder overrides here call super and narrow the return type with a cast. Default options are
 * normalised to GlideOptions in setRequestOptions, and the option and listener setters return this
 * so calls can be chained.
 */
package com.cytedex.workit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * 返回类型化 GlideRequest 的请求管理器
 */
public class GlideRequests extends com.bumptech.glide.RequestManager {
  public GlideRequests(@androidx.annotation.NonNull com.bumptech.glide.Glide glide, @androidx.annotation.NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
                       @androidx.annotation.NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
                       @androidx.annotation.NonNull Context context) {
    // The arguments go unchanged to RequestManager, which ties this manager's requests to the
    // given lifecycle so they pause, resume and clear with it.
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> asDrawable() {
    // This cast holds only because super.asDrawable calls as(Drawable.class), which the override
    // below answers with a GlideRequest; without that override, this cast and the others would
    // fail at run time.
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<GifDrawable> asGif() {
    // Glide builds this from as(GifDrawable.class) and then adds its GIF decode option on top.
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<File> asFile() {
    // Built from as(File.class) with the memory cache skipped, because a File result is not worth
    // holding in memory.
    return (GlideRequest<File>) super.asFile();
  }

  @Override
  protected void setRequestOptions(@androidx.annotation.NonNull RequestOptions options) {
    // Options that are already GlideOptions are passed through as they are; any other options are
    // applied onto a fresh GlideOptions, so the defaults given to super are built on that type.
    if (options instanceof GlideOptions) {
      super.setRequestOptions(options);
    } else {
      super.setRequestOptions(new GlideOptions().apply(options));
    }
  }

  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable String path) {
    // Same as asDrawable().load(path): a Drawable request for a URL, file path or other string
    // model.
    return (GlideRequest<Drawable>) super.load(path);
  }

  @Override
  @androidx.annotation.NonNull
  public synchronized GlideRequests setDefaultRequestOptions(@androidx.annotation.NonNull RequestOptions options) {
    // Replaces the defaults, rather than merging with them, for requests started afterwards; it
    // returns this for chaining.
    super.setDefaultRequestOptions(options);
    return this;
  }

  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<File> downloadOnly() {
    // Glide's download-only options cache the source data on disk at low priority and yield the
    // cached File without decoding an image.
    return (GlideRequest<File>) super.downloadOnly();
  }

  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<File> download(@androidx.annotation.Nullable Object model) {
    // Same as downloadOnly().load(model), so any model type Glide can fetch is downloaded to a
    // File.
    return (GlideRequest<File>) super.download(model);
  }

  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public <ResourceType> GlideRequest<ResourceType> as(@androidx.annotation.NonNull Class<ResourceType> resourceClass) {
    // The only place a GlideRequest is constructed; it receives this manager together with the
    // glide and context fields kept by the base class.
    return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
  }

  @Override
  @androidx.annotation.NonNull
  public synchronized GlideRequests applyDefaultRequestOptions(@androidx.annotation.NonNull RequestOptions options) {
    // Merges the options onto the current defaults instead of replacing them, unlike
    // setDefaultRequestOptions.
    super.applyDefaultRequestOptions(options);
    return this;
  }

  @Override
  @androidx.annotation.NonNull
  public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
    // The listener joins the defaults that each later request receives, and this is returned so
    // calls can chain.
    super.addDefaultRequestListener(requestListener);
    return this;
  }

  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable @androidx.annotation.RawRes @androidx.annotation.DrawableRes Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @Override
  @Deprecated
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable URL url) {
    // Deprecated in the base class as well; the override only narrows the return type.
    return (GlideRequest<Drawable>) super.load(url);
  }

  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable Object model) {
    // Catch-all for model types without their own overload; Glide chooses a loader by the object's
    // runtime class.
    return (GlideRequest<Drawable>) super.load(model);
  }
}
