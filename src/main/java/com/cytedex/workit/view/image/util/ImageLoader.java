package com.cytedex.workit.view.image.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Shows a picked photo (a file path or an address) in an ImageView, decoded no larger than the
 * given size.
 */
public class ImageLoader {

    private static ImageLoader instance;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * A width or height of 0 or less (a view not laid out yet) loads the image at its own size.
     */
    public void loadImage(String path, ImageView imageView, int width, int height) {
        if (imageView == null || path == null) {
            return;
        }
        Object source = path.startsWith("http") ? path : new File(path);
        RequestOptions options = new RequestOptions().centerCrop();
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(imageView.getContext()).load(source).apply(options).into(imageView);
    }
}
