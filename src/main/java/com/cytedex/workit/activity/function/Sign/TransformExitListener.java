/*
 * Finishes the image detail screen once the tap-triggered zoom-out reports status 2, reaching the
 * activity through the click listener that created it.
 */
package com.cytedex.workit.activity.function.Sign;

import com.cytedex.workit.view.ImageViewZoom.SmoothImageView;

class TransformExitListener implements SmoothImageView.OnTransformListener {
    final ImageClickListener owner;

    TransformExitListener(ImageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTransformComplete(int status) {
        if (status == 2) {
            owner.activity.finish();
        }
    }
}
