/*
 * Forwards a click on a feed row to the owning adapter's itemClickListener, together with the
 * row's current adapter position.
 */
package com.cytedex.workit.adapter;

import android.view.View;

class HolderClickListener implements View.OnClickListener {
    final EcosphAdapter.EcosphViewHolder holder;
    final EcosphAdapter owner;

    HolderClickListener(EcosphAdapter.EcosphViewHolder ecosphViewHolder, EcosphAdapter ecosphAdapter) {
        this.holder = ecosphViewHolder;
        this.owner = ecosphAdapter;
    }

    @Override
    public void onClick(View view) {
        // The listener is read when the click happens, not when the row is bound.
        if (this.owner.itemClickListener != null) {
            this.owner.itemClickListener.onItemClick(this.holder.getAdapterPosition());
        }
    }
}
