package com.cytedex.workit.view;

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
        // The requested orientation, not the current one, decides the toggle. 0 is landscape and 1
        // is portrait.
        if (this.controller.activity.getRequestedOrientation() == 0) {
            // The icon is switched together with the orientation, so it shows the action the next
            // tap will take.
            icon.setImageResource(R.drawable.icon_fullscreen);
            this.controller.activity.setRequestedOrientation(1);
        } else {
            icon.setImageResource(R.drawable.icon_fullscreen_exit);
            this.controller.activity.setRequestedOrientation(0);
        }
    }
}
