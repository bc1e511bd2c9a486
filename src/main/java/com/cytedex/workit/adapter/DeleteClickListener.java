/*
 * Passes a tap on a tile's delete button to the listener set on ImageSelectAdapter, using the
 * holder's current adapter position; it does nothing while no listener is set.
 */
package com.cytedex.workit.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final ImageSelectAdapter.ImageViewHolder holder;

    final ImageSelectAdapter adapter;

    DeleteClickListener(ImageSelectAdapter.ImageViewHolder holder, ImageSelectAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.deleteClickListener != null) {
            adapter.deleteClickListener.onItemDelete(holder.getAdapterPosition());
        }
    }

}
