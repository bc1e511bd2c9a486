package com.cytedex.workit.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options for the lists' pictures: a person's avatar (round, with a placeholder showing the
 * last character of the name on the theme colour) and a file's thumbnail (a fixed size with
 * rounded corners).
 */
public class AvatarPlaceholders {

    /** A round avatar of sizeDp, the name's last character shown until (or instead of) the picture. */
    public static RequestOptions create(Context context, String name, int sizeDp) {
        int size = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
        Drawable placeholder = new NameDrawable(name, context.getResources().getColor(com.cytedex.workit.R.color.color_theme));
        return new RequestOptions().override(size, size).transform(new CircleCrop())
                .placeholder(placeholder).error(placeholder).fallback(placeholder);
    }

    /** A picture of width x height with corners of radius px. */
    public static RequestOptions create(int width, int height, int radius) {
        return new RequestOptions().override(width, height).transform(new CenterCrop(), new RoundedCorners(radius));
    }

    static class NameDrawable extends Drawable {
        private final String text;
        private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint letters = new Paint(Paint.ANTI_ALIAS_FLAG);

        NameDrawable(String name, int color) {
            text = TextUtils.isEmpty(name) ? "" : name.substring(name.length() - 1);
            circle.setColor(color);
            letters.setColor(0xFFFFFFFF);
            letters.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), Math.min(w, h) / 2, circle);
            letters.setTextSize(Math.min(w, h) / 2);
            canvas.drawText(text, getBounds().exactCenterX(),
                    getBounds().exactCenterY() - (letters.descent() + letters.ascent()) / 2, letters);
        }

        @Override
        public void setAlpha(int alpha) {
            circle.setAlpha(alpha);
            letters.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circle.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
