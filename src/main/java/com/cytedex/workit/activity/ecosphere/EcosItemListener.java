package com.cytedex.workit.activity.ecosphere;

import android.util.Log;

import com.cytedex.workit.adapter.EcosphAdapter;

class EcosItemListener implements EcosphAdapter.CommentClickListener {
    final EcosphListActivity owner;

    EcosItemListener(EcosphListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCommentItemClick(int position, int childPosition) {
        Log.e("test", "AllEcospFragment,OnItemLongClick: 110:");
        owner.confirmDeleteComment(position, childPosition);
    }

    @Override
    public void onCommentClick(int position, int childPosition) {
        owner.showCommentDialog(position, childPosition);
    }
}
