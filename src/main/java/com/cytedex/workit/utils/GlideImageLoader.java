/*
 * Lets XPopup's image viewer load images through Glide. loadImage shows the source at its original
 * pixel size rather than scaling it down to the view. getImageFile fetches the source into Glide's
 * cache as a file and waits for it, returning null if anything fails.
 */
package com.cytedex.workit.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class GlideImageLoader implements com.lxj.xpopup.interfaces.XPopupImageLoader {
    @Override
    public void loadImage(int i,  @androidx.annotation.NonNull Object m, @androidx.annotation.NonNull ImageView imageView) {
        Glide.with(imageView)
                .load(m)
                .apply(new com.bumptech.glide.request.RequestOptions().override(Target.SIZE_ORIGINAL))
                .into(imageView);
    }

    @Override
    public File getImageFile(@androidx.annotation.NonNull Context context,  @androidx.annotation.NonNull Object m) {
        try {
            // submit().get() blocks the calling thread until the file is ready, so this belongs on
            // a background thread; any exception, including interruption, ends in the null return.
            return Glide.with(context)
                    .asFile()
                    .load(m)
                    .submit()
                    .get();
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
