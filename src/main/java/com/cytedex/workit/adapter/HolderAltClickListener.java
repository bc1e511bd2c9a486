/*
 * Forwards a click on a feed row to the owning adapter's deleteClickListener, together with the
 * row's current adapter position.
 */
package com.cytedex.workit.adapter;

import android.view.View;

class HolderAltClickListener implements View.OnClickListener {
    final EcosphAdapter.EcosphViewHolder holder;
    final EcosphAdapter owner;

    HolderAltClickListener(EcosphAdapter.EcosphViewHolder ecosphViewHolder, EcosphAdapter ecosphAdapter) {
        this.holder = ecosphViewHolder;
        this.owner = ecosphAdapter;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time; if it is null, the click does nothing.
        if (this.owner.deleteClickListener != null) {
            this.owner.deleteClickListener.onDeleteClick(this.holder.getAdapterPosition());
        }
    }
}
