/*
 * Glide helpers for avatars and thumbnails: two methods load straight into an ImageView, and the
 * rest build RequestOptions for callers to apply. Most of them use R.mipmap.normal_avater as the
 * error image, and several also use it as the placeholder. Some size arguments are dp converted
 * with SizeUtils.dp2px and others are raw pixels, so check which one a method expects before
 * passing a value.
 */
package com.cytedex.workit.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytedex.workit.R;

public class ImageLoader {

    public static void loadCircleImage(Context context, String imgUrl, ImageView imageView, int size) {
        RequestOptions options = new RequestOptions().circleCrop().override(SizeUtils.dp2px(size), SizeUtils.dp2px(size))
                .error(R.mipmap.normal_avater).placeholder(R.mipmap.normal_avater);
        // Size is in dp here, so a size of 40 on a density-2 screen asks for 80x80 px;
        // CircleCropTransformation receives 3 and white (#ffffff).
        Glide.with(context).load(imgUrl)
                .apply(
                        new RequestOptions().error(R.mipmap.normal_avater).placeholder(R.mipmap.normal_avater).centerCrop()
                                .override(SizeUtils.dp2px(size), SizeUtils.dp2px(size))
                                .transform(new CircleCropTransformation(context, 3, Color.parseColor("#ffffff")))
                )
                .into(imageView);
    }


    public static RequestOptions avatarOptions(int avatarSize) {
        // avatarSize is in pixels here, unlike sizedAvatarOptions, which takes dp.
        return new RequestOptions().circleCrop().override(avatarSize, avatarSize).error(R.mipmap.normal_avater)
                .placeholder(R.mipmap.normal_avater);
    }

    /** A picture scaled to the given width in pixels, keeping its proportions. */
    public static RequestOptions fitWidthOptions(int width) {
        // SIZE_ORIGINAL leaves the height unconstrained, so fitCenter scales by width alone; a
        // width of 600 turns a 1200x800 image into 600x400.
        return new RequestOptions().override(width, com.bumptech.glide.request.target.Target.SIZE_ORIGINAL).fitCenter();
    }

    public static RequestOptions centerCropOptions(int avatarSize) {
        RequestOptions o = new RequestOptions().override(SizeUtils.dp2px(avatarSize), SizeUtils.dp2px(avatarSize))
                .error(R.mipmap.normal_avater);
        // transform(CircleCrop) has the same effect as circleCrop(); only an error image is set,
        // with no placeholder.
        return o.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
    }

    public static RequestOptions sizedAvatarOptions(int avatarSize) {
        return new RequestOptions().circleCrop().override(SizeUtils.dp2px(avatarSize), SizeUtils.dp2px(avatarSize))
                .error(R.mipmap.normal_avater).placeholder(R.mipmap.normal_avater);
    }

    public static RequestOptions viewOptions(int avatarSize, ImageView fromImageView) {
        // The view's current drawable becomes the placeholder, so the old picture stays visible
        // while the new one loads, and dontAnimate avoids a cross-fade; call this before the load
        // replaces that drawable.
        return new RequestOptions().circleCrop().dontAnimate().skipMemoryCache(false).override(SizeUtils.dp2px(avatarSize), SizeUtils.dp2px(avatarSize))
                .error(R.mipmap.normal_avater).placeholder(fromImageView.getDrawable());
    }

    public static void loadRoundedImage(Context context, String imgUrl, ImageView imageView, int size, int radius) {
        try {
            // A null or empty URL makes this do nothing, and exceptions such as Glide.with on a
            // destroyed activity are printed instead of thrown.
            if (!TextUtils.isEmpty(imgUrl)) {
                // size is in raw pixels here, while radius is in dp and is converted inside
                // RoundedCornersTransformation.
                Glide.with(context).load(imgUrl)
                        .centerCrop()
                        .override(size, size)
                        .transform(new RoundedCornersTransformation(context, radius))
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static RequestOptions roundedOptions(int size, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped square;
        // radius is in dp and size is in pixels, and a white ColorDrawable shows while the image
        // loads.
        return new RequestOptions()
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(SizeUtils.dp2px(radius)))
                .placeholder(new ColorDrawable(Color.WHITE)).override(size, size).error(R.mipmap.normal_avater);
    }
}
