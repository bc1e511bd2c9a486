/*
 * Turns vertical drags on the player into calls to handlerVerticalGestureSlide, ignoring taps,
 * long presses and flings.
 */
package com.cytedex.workit.activity.other;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class PlayerGestureListener implements GestureDetector.OnGestureListener{

    private final VideoPlayActivity player;

    PlayerGestureListener(VideoPlayActivity player) {
        this.player=player;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the gesture so the later scroll callbacks are delivered.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent currentScrollEvent,
                            float distanceX, float distanceY) {
        // 手指向下滑动时，+v
        // 手指向上滑动时，-v
        float v = currentScrollEvent.getY() - downEvent.getY();
        Log.d("video_sample", "v = " + v);
        // v is measured from the initial touch-down, not per scroll step. For example, a drag from
        // y=200 to y=260 gives v=60 and triggers the slide, while moves of 10 px or less are
        // ignored.
        if (Math.abs(v) > 10)
            player.handlerVerticalGestureSlide(v);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent downEvent, MotionEvent currentMoveEvent,
                           float velocityX, float velocityY) {
        return false;
    }

}
