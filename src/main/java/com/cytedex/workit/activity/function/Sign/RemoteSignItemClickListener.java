/*
 * Routes a row click in the POI list to RemoteSignActivity_.onItemSelected, passing the adapter's
 * item at that position cast to Integer, which onItemSelected uses as a PoiAdapter position.
 */
package com.cytedex.workit.activity.function.Sign;

import android.view.View;
import android.widget.AdapterView;

class RemoteSignItemClickListener implements AdapterView.OnItemClickListener {
    final RemoteSignActivity_ activity;

    RemoteSignItemClickListener(RemoteSignActivity_ callHost) {
        activity = callHost;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemSelected((Integer) parent.getAdapter().getItem(position));
    }
}
