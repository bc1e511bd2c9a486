/*
 * Reacts to a choice in an XPopup option list for one post. "删除" opens the fragment's confirm
 * dialog for the stored item, "举报" only shows a toast, and any other text does nothing.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import com.blankj.utilcode.util.ToastUtils;

import com.lxj.xpopup.interfaces.OnSelectListener;

class DeleteOptionListener implements OnSelectListener {

    final AllEcospFragment fragment;

    final String message;

    final int itemId;

    final int position;

    final int type;


    DeleteOptionListener(AllEcospFragment fragment,String message,int itemId,int position,int type){
        this.fragment = fragment;

        this.message = message;

        this.itemId = itemId;

        this.position = position;

        this.type = type;
    }

    @Override
    public void onSelect(int position, String text) {
        if ("删除".equals(text)) {
            // Uses the stored field this.position rather than the index of the chosen option, and
            // -1 as the comment index.
            fragment.showConfirmDialog("生态圈",message, itemId, this.position,-1,type);

        } else if ("举报".equals(text)) {
            ToastUtils.showShort("举报成功");
        }
    }
}
