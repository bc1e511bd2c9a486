/*
 * When the XPopup confirm dialog is accepted, passes the item id, row position, comment index and
 * delete type to AllEcospFragment.deleteItem in that order.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import com.lxj.xpopup.interfaces.OnConfirmListener;

class ConfirmDialogListener implements OnConfirmListener {

    final AllEcospFragment fragment;

    final int itemId;
    final int commentPosition;

    final int position;

    final  int type;

    ConfirmDialogListener(AllEcospFragment fragment, int itemId, int position, int commentPosition, int type){
        this.fragment = fragment;

        this.itemId = itemId;

        this.position = position;

        this.commentPosition = commentPosition;

        this.type = type;
    }
    @Override
    public void onConfirm() {
        fragment.deleteItem(itemId, position, commentPosition,type);
    }
}
