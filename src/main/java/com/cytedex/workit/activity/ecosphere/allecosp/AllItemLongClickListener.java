/*
 * Routes the two comment events of an EcosphAdapter row to AllEcospFragment. onCommentItemClick
 * goes to onCommentLongClick and onCommentClick opens the comment popup, and each passes the row
 * position and comment index unchanged.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import android.util.Log;

import com.cytedex.workit.adapter.EcosphAdapter;

/**
 * 长按条目删除的点击事件
 */
class AllItemLongClickListener implements EcosphAdapter.CommentClickListener {

    final AllEcospFragment fragment;

    AllItemLongClickListener(AllEcospFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onCommentItemClick(int position, int selectIndex) {
        Log.e("test", "AllEcospFragment,OnItemLongClick: 110:");
        fragment.onCommentLongClick(position,selectIndex);
    }

    @Override
    public void onCommentClick(int position,int selectPosition) {
        fragment.showCommentPopup(position,selectPosition);
    }
}
