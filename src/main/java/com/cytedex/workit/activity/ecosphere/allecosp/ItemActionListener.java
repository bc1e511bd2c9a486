/*
 * Adapter comment listener that forwards events to a BaseEcospFragment: a comment item click goes
 * to confirmDeleteComment and a comment click to showCommentInput, each with the row index and
 * comment index unchanged.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import android.util.Log;

import com.cytedex.workit.adapter.EcosphAdapter;

class ItemActionListener implements EcosphAdapter.CommentClickListener {
    final BaseEcospFragment fragment;

    ItemActionListener(BaseEcospFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommentItemClick(int i, int index) {
        Log.e("test", "AllEcospFragment,OnItemLongClick: 110:");
        fragment.confirmDeleteComment(i, index);
    }

    @Override
    public void onCommentClick(int i, int index) {
        fragment.showCommentInput(i, index);
    }
}
