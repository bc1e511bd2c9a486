/*
 * Forwards a click on an image row to the owning ImageSelectAdapter's item listener, passing the
 * position the holder reports at click time. Nothing happens when no listener is set.
 */
package com.cytedex.workit.adapter;

import android.view.View;

class ItemClickListener2 implements View.OnClickListener {
    final ImageSelectAdapter.ImageViewHolder holder;
    final ImageSelectAdapter owner;

    ItemClickListener2(ImageSelectAdapter.ImageViewHolder holder, ImageSelectAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(holder.getAdapterPosition());
        }
    }
}
