package com.cytedex.workit;

import android.app.Application;
import android.graphics.Typeface;

import com.blankj.utilcode.util.Utils;
import com.cytedex.workit.utils.HttpInitializer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: loads the shared font that the Lthj and HuaWenZhongSong views apply, and does
 * the start-up work of the libraries before any screen opens.
 */
public class StartApplication extends Application {

    public static Typeface customFont;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        customFont = Typeface.createFromAsset(getAssets(), "fonts/lthj.ttf");
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        HttpInitializer.init(this);
        com.cytedex.workit.utils.SharedPrefUtil.initialize(this);
    }
}
