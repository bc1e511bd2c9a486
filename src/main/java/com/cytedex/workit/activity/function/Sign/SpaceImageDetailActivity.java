/*
 * Full-screen image viewer that zooms an image in from an on-screen rectangle and zooms it back
 * out before closing. onCreate reads the image list and origin geometry from the intent, makes a
 * SmoothImageView the whole content, starts its in-transform and loads the first image. A tap or
 * the back key starts the out-transform, and a listener finishes the activity when it completes.
 */
package com.cytedex.workit.activity.function.Sign;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytedex.workit.view.ImageViewZoom.SmoothImageView;

import org.androidannotations.annotations.EActivity;

import java.util.ArrayList;

@EActivity
public class SpaceImageDetailActivity extends Activity {

    private ArrayList<String> images;
    private int position;
    private int locationX;
    private int locationY;
    private int width;
    private int height;
    SmoothImageView imageView = null;

    @Override
    public void onBackPressed() {
        // The back key does not finish directly; finishing waits for the out-transform to
        // complete.
        imageView.setOnTransformListener(new BackTransformListener(this));
        imageView.transformOut();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = (ArrayList<String>) getIntent().getSerializableExtra("images");
        position = getIntent().getIntExtra("position", 0);
        locationX = getIntent().getIntExtra("locationX", 0);
        locationY = getIntent().getIntExtra("locationY", 0);
        width = getIntent().getIntExtra("width", 0);
        height = getIntent().getIntExtra("height", 0);
        imageView = new SmoothImageView(this);
        imageView.setOriginalInfo(width, height, locationX, locationY);
        imageView.transformIn();
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        ImageLoader.getInstance().displayImage(images.get(0), imageView);
        imageView.setOnClickListener(new ImageClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            // Passing 0 for both animations suppresses the window transition while finishing,
            // leaving only the view's own transform visible.
            overridePendingTransition(0, 0);
        }
    }
}
