/*
 * Finishes the image detail screen once its zoom-out transform reports completion with status 2;
 * the back key starts that transform.
 */
package com.cytedex.workit.activity.function.Sign;

import com.cytedex.workit.view.ImageViewZoom.SmoothImageView;

class BackTransformListener implements SmoothImageView.OnTransformListener {
    final SpaceImageDetailActivity activity;

    BackTransformListener(SpaceImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransformComplete(int status) {
        if (status == 2) {
            this.activity.finish();
        }
    }
}
