/*
 * Full-screen viewer for a chat image message. After views are bound, it sets the title, shows a
 * loading HUD, records the screen width and asks ImageLoader for the message's remote image.
 * BigPicLoadListener then dismisses the HUD and shows the scaled bitmap.
 */
package com.cytedex.workit.activity.other;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.utils.UiHelper;

import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_pic_show)
public class PicShowActivity extends BaseActivity{

    @Extra
    public MessageContent message;
    @ViewById(R.id.bigPicImageView)
    public ImageView bigPicView;

    com.cytedex.workit.view.kprogresshud.ProgressHud progressHud11;
    int screenWidth;

    @AfterViews
    public void hasPermissions()
    {
        UiHelper.getInstance().setTitle(PicShowActivity.this,"显示图片",false);
        progressHud11 = UiHelper.getInstance().showLoadingHud(PicShowActivity.this,"正在加载...");
        progressHud11.show();
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The message extra is cast to ImageMessage, so the activity must be started with an image
        // message.
        Uri bigPicUri = ((ImageMessage) message).getRemoteUri();
        ImageLoader.getInstance().loadImage(bigPicUri.toString(), new BigPicLoadListener(this));

    }

    //按新的图片大小生成图片
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        // Integer arithmetic keeps the ratio. A 1000x500 image scaled to width 720 gets height
        // 720*500/1000 = 360, and the matrix scales both axes by 0.72.
        int newHeight = newWidth * height / width;
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);// 使用后乘
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }
}
