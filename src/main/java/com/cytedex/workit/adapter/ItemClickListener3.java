/*
 * Forwards a click on a BorrowAdapter row to the adapter's listener, reading the listener and the
 * holder's current position only at click time; nothing happens while no listener is set.
 */
package com.cytedex.workit.adapter;

import android.view.View;

/**
 * Item点击监听器
 */
class ItemClickListener3 implements View.OnClickListener {
    final  BorrowAdapter.BorrowViewHolder holder;
    final  BorrowAdapter adapter;

    ItemClickListener3(BorrowAdapter.BorrowViewHolder holder, BorrowAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        BorrowAdapter.OnItemClickListener2 listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(holder.getAdapterPosition());
        }
    }
}
