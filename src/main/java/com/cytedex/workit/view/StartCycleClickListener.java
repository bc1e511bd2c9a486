/*
 * On click, calls start on the image cycle view's listener.
 */
package com.cytedex.workit.view;

import android.view.View;

class StartCycleClickListener implements View.OnClickListener {
    final ImageCycleView view;

    StartCycleClickListener(ImageCycleView view) {
        this.view = view;
    }

    public void onClick(View v) {
        this.view.listener.start();
    }
}
