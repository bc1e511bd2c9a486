/*
 * Forwards a list row tap to onPoiSelected on the held RemoteAddressActivity_. It passes the
 * adapter's item at that position cast to Integer, so a non-Integer item throws
 * ClassCastException.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;
import android.widget.AdapterView;

class RemoteAddressItemClickListener implements AdapterView.OnItemClickListener {

    final RemoteAddressActivity_ activity;

    RemoteAddressItemClickListener(RemoteAddressActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onPoiSelected((Integer) parent.getAdapter().getItem(position));
    }
}
