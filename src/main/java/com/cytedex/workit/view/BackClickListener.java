/*
 * Handles the media controller's back button. In landscape it only asks the activity for portrait;
 * otherwise it closes the controller and then the activity.
 */
package com.cytedex.workit.view;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MyMediaController controller;

    BackClickListener(MyMediaController controller) {
        this.controller = controller;
    }

    public void onClick(View v) {
        // In landscape this requests portrait instead of leaving.
        if (this.controller.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            this.controller.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // Hiding is skipped when the controller is not showing, and finish runs either way.
            if (this.controller.isShowing()) {
                this.controller.hide();
            }
            this.controller.activity.finish();
        }
    }

}
