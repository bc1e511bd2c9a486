package com.cytedex.workit.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.Xa;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytedex.workit.R;

public class ImageLoader {

    public static void loadCircleImage(Context context, String imgUrl, ImageView imageView, int size) {
        RequestOptions options = new RequestOptions().d().override(Xa.a(size), Xa.a(size))
                .b(R.mipmap.normal_avater).e(R.mipmap.normal_avater);
        Glide.with(context).load(imgUrl)
                .apply(
                        new RequestOptions().b(R.mipmap.normal_avater).e(R.mipmap.normal_avater).b()
                                .b(new CircleCropTransformation(context, 3, Color.parseColor("#ffffff")))
                )
                .into(imageView);
    }


    public static RequestOptions avatarOptions(int avatarSize) {
        return new RequestOptions().d().override(avatarSize, avatarSize).b(R.mipmap.normal_avater)
                .e(R.mipmap.normal_avater);
    }

    public static RequestOptions centerCropOptions(int avatarSize) {
        RequestOptions o = new RequestOptions().override(Xa.a(avatarSize), Xa.a(avatarSize))
                .b(R.mipmap.normal_avater);
        return RequestOptions.bitmapTransform(new com.bumptech.glide.load.d.a.l());
    }

    public static RequestOptions sizedAvatarOptions(int avatarSize) {
        return new RequestOptions().d().override(Xa.a(avatarSize), Xa.a(avatarSize))
                .b(R.mipmap.normal_avater).e(R.mipmap.normal_avater);
    }

    public static RequestOptions viewOptions(int avatarSize, ImageView fromImageView) {
        return new RequestOptions().d().f().b(false).override(Xa.a(avatarSize), Xa.a(avatarSize))
                .b(R.mipmap.normal_avater).c(fromImageView.getDrawable());
    }

    public static void loadRoundedImage(Context context, String imgUrl, ImageView imageView, int size, int radius) {
        try {
            if (!TextUtils.isEmpty(imgUrl)) {
                Glide.with(context).load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1593345323602https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1593345323602&di=c133caaaf78d66a44cdda02812bf60ca&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F36%2F48%2F19300001357258133412489354717.jpg")
                        .b()
                        .override(size, size)
                        .b(new RoundedCornersTransformation(context, radius))
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static RequestOptions roundedOptions(int size, int radius) {
        return new RequestOptions()
                .b(new com.bumptech.glide.load.d.a.j_2(), new com.bumptech.glide.load.d.a.A(Xa.a(radius)))
                .c(new ColorDrawable(-1)).override(size, size).b(R.mipmap.normal_avater);
    }
}
