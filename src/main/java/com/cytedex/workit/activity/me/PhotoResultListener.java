/*
 * Receives the gallery selection opened by pickAvatar, using only the first item. If that item was
 * compressed, its compressed path is shown at once in avatarView with the 60 avatar options and
 * then passed as a File to uploadImage. Cancel, a null item and an uncompressed item do nothing.
 */
package com.cytedex.workit.activity.me;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.cytedex.workit.utils.ImageLoader;

import java.io.File;
import java.util.List;

class PhotoResultListener
        implements OnResultCallbackListener<LocalMedia>
{

    PhotoResultListener(InformationActivity informationactivity)
    {
        activity = informationactivity;
    }

    public void onCancel()
    {
    }

    public void onResult(List<LocalMedia> list)
    {
        LocalMedia localmedia;
        localmedia = list.get(0);
        if (localmedia == null || !localmedia.isCompressed())
        {
            return;
        } else
        {
            String s = localmedia.getCompressPath();
            Glide.with(activity).load(s).apply(ImageLoader.avatarOptions(60)).into(activity.avatarView);
            File file = new File(s);
            activity.uploadImage(file);
            return;
        }
    }

    final InformationActivity activity;
}
