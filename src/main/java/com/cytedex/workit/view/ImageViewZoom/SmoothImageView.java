package com.cytedex.workit.view.ImageViewZoom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A full-screen image that grows out of the thumbnail it was opened from (transformIn) and
 * shrinks back into it before the screen closes (transformOut). The thumbnail's place and size
 * on screen come from setOriginalInfo; the OnTransformListener hears when a transform ends.
 */
public class SmoothImageView extends ImageView {

    public static final int STATE_TRANSFORM_IN = 1;
    public static final int STATE_TRANSFORM_OUT = 2;
    private static final long DURATION = 300;

    private int originalWidth;
    private int originalHeight;
    private int originalLocationX;
    private int originalLocationY;
    private OnTransformListener transformListener;

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The thumbnail's size and its position on screen.
     */
    public void setOriginalInfo(int width, int height, int locationX, int locationY) {
        originalWidth = width;
        originalHeight = height;
        originalLocationX = locationX;
        originalLocationY = locationY;
    }

    public void setOnTransformListener(OnTransformListener transformListener) {
        this.transformListener = transformListener;
    }

    public void transformIn() {
        if (getWidth() == 0 || getHeight() == 0) {
            // not laid out yet: start once the size is known
            post(() -> animateTransform(STATE_TRANSFORM_IN));
        } else {
            animateTransform(STATE_TRANSFORM_IN);
        }
    }

    public void transformOut() {
        animateTransform(STATE_TRANSFORM_OUT);
    }

    private void animateTransform(final int state) {
        int[] onScreen = new int[2];
        getLocationOnScreen(onScreen);
        float fullWidth = Math.max(1, getWidth());
        float fullHeight = Math.max(1, getHeight());
        final float startScaleX = originalWidth > 0 ? originalWidth / fullWidth : 1f;
        final float startScaleY = originalHeight > 0 ? originalHeight / fullHeight : 1f;
        final float startX = originalLocationX - onScreen[0];
        final float startY = originalLocationY - onScreen[1];
        setPivotX(0);
        setPivotY(0);

        ValueAnimator animator = state == STATE_TRANSFORM_IN ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            setScaleX(startScaleX + (1f - startScaleX) * fraction);
            setScaleY(startScaleY + (1f - startScaleY) * fraction);
            setTranslationX(startX * (1f - fraction));
            setTranslationY(startY * (1f - fraction));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (transformListener != null) {
                    transformListener.onTransformComplete(state);
                }
            }
        });
        animator.start();
    }

    /**
     * Told STATE_TRANSFORM_IN or STATE_TRANSFORM_OUT when that transform has ended.
     */
    public interface OnTransformListener {
        void onTransformComplete(int status);
    }
}
