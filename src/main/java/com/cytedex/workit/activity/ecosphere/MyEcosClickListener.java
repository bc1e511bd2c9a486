package com.cytedex.workit.activity.ecosphere;

import android.view.View;

class MyEcosClickListener implements View.OnClickListener {
    final EcosphereActivity_ activity;

    MyEcosClickListener(EcosphereActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMyEcosph();
    }
}
