package com.cytedex.workit.activity.ecosphere;

import android.view.View;

class MessageClickListener implements View.OnClickListener {
    final EcosphereActivity_ activity;

    MessageClickListener(EcosphereActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMessages();
    }
}
