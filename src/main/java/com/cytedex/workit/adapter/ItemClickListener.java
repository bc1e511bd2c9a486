/*
 * Passes a tap on a comment in one post's nested list to the owning adapter's
 * commentClickListener. The listener receives the post position and the comment position.
 */
package com.cytedex.workit.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

class ItemClickListener implements OnItemClickListener {
    final EcosphAdapter adapter;
    final int position;

    /**
     * i is the post's position, fixed when this listener is created.
     */
    ItemClickListener(EcosphAdapter ecosphAdapter, int i) {
        this.adapter = ecosphAdapter;
        this.position = i;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        if (this.adapter.commentClickListener != null) {
            // i is the comment's position inside the nested comment adapter.
            this.adapter.commentClickListener.onCommentClick(this.position, i);
        }
    }
}
