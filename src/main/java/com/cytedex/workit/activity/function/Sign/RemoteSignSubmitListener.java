/*
 * Forwards each click on its view to RemoteSignActivity_.confirmLocation, which returns the chosen
 * place or asks for one.
 */
package com.cytedex.workit.activity.function.Sign;

import android.view.View;

class RemoteSignSubmitListener implements View.OnClickListener {
    final RemoteSignActivity_ activity;

    RemoteSignSubmitListener(RemoteSignActivity_ callHost) {
        activity = callHost;
    }


    @Override
    public void onClick(View v) {
        activity.confirmLocation();
    }
}
