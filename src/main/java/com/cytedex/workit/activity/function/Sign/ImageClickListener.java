/*
 * Handles a tap on the full-screen image by attaching an exit listener and starting the zoom-out,
 * so the activity closes only when that transform completes.
 */
package com.cytedex.workit.activity.function.Sign;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final SpaceImageDetailActivity activity;

    ImageClickListener(SpaceImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The listener is attached before transformOut so the completion callback is caught.
        this.activity.imageView.setOnTransformListener(new TransformExitListener(this));
        activity.imageView.transformOut();
    }
}
