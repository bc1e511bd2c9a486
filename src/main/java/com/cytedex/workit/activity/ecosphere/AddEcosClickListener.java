package com.cytedex.workit.activity.ecosphere;

import android.view.View;

class AddEcosClickListener implements View.OnClickListener {
    final EcosphereActivity_ activity;

    AddEcosClickListener(EcosphereActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hasPermissions();
    }
}
