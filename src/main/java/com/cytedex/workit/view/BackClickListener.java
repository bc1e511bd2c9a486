package com.cytedex.workit.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MyMediaController controller;

    BackClickListener(MyMediaController controller) {
        this.controller = controller;
    }

    public void onClick(View v) {
        // In landscape (2) this requests portrait (1) instead of leaving.
        if (this.controller.getResources().getConfiguration().orientation == 2){
            this.controller.activity.setRequestedOrientation(1);
        } else {
            // Outside landscape, the controller is hidden before the activity finishes.
            if (this.controller.isShowing()) {
                this.controller.hide();
            }
            this.controller.activity.finish();
        }
    }

}
