package com.cytedex.workit.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class GlideImageLoader implements d.h.b.c.j_2 {
    @Override
    public void a(int i,  @androidx.annotation.H Object m, @androidx.annotation.H ImageView imageView) {
        Glide.with(imageView)
                .a(m)
                .a(new com.bumptech.glide.h.h_2().d(Integer.MIN_VALUE))
                .a(imageView);
    }

    @Override
    public File a(@androidx.annotation.H Context context,  @androidx.annotation.H Object m) {
        // Any failure, including a result that is not a File, is logged and returned as null, so
        // callers must check for null.
        try {
            return (File) Glide.c(context)
                    .f()
                    .a(m)
                    .T()
                    .get();
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
