/*
 * Passes a long press on a comment to commentClickListener.onCommentItemClick. The post position
 * is fixed at construction, and the comment position comes from the nested list.
 */
package com.cytedex.workit.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

class ItemLongClickListener implements OnItemLongClickListener {
    final EcosphAdapter adapter;
    final int position;

    ItemLongClickListener(EcosphAdapter ecosphAdapter, int i) {
        this.adapter = ecosphAdapter;
        this.position = i;
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        if (this.adapter.commentClickListener != null) {
            this.adapter.commentClickListener.onCommentItemClick(this.position, i);
        }
        // Returns true even when no listener is set, so the long press is treated as handled.
        return true;
    }
}
