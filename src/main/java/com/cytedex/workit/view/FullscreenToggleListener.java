/*
 * Switches the player between landscape and portrait based on the orientation the activity last
 * requested, and swaps the button icon to match.
 */
package com.cytedex.workit.view;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import com.cytedex.workit.R;

class FullscreenToggleListener implements View.OnClickListener {
    final ImageView icon;
    final MyMediaController controller;

    FullscreenToggleListener(MyMediaController controller, ImageView icon) {
        this.controller = controller;
        this.icon = icon;
    }

    public void onClick(View v) {
        // The requested orientation, not the current one, decides the toggle.
        if (this.controller.activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            icon.setImageResource(R.drawable.icon_fullscreen);
            this.controller.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // Any requested orientation other than landscape, unspecified included, leads to
            // landscape.
            icon.setImageResource(R.drawable.icon_fullscreen_exit);
            this.controller.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
