package com.cytedex.workit.view;

import android.view.MotionEvent;
import android.view.View;

class CycleTouchListener implements View.OnTouchListener {
    final ImageCycleView view;

    CycleTouchListener(ImageCycleView view) {
        this.view = view;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Any action other than ACTION_UP, cancel included, stops auto-play. Returning false
        // leaves the event to other handlers.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            this.view.cancelAutoPlay();
        } else {
            this.view.scheduleNextSwitch();
        }
        return false;
    }
}
