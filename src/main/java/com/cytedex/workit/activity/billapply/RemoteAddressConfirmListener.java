/*
 * Forwards each tap on its view to confirmSelection on the held RemoteAddressActivity_, so the
 * confirm logic stays in the activity.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class RemoteAddressConfirmListener implements View.OnClickListener {

    final RemoteAddressActivity_ activity;

    RemoteAddressConfirmListener(RemoteAddressActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmSelection();
    }
}
