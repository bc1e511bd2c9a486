/*
 * Bridges the confirm button of the XPopup dialog from showConfirmDialog to deleteItem, carrying
 * the id, list position, comment index and type captured when the dialog was built.
 */
package com.cytedex.workit.activity.ecosphere;

class DeleteConfirmListener implements com.lxj.xpopup.interfaces.OnConfirmListener {
  final EcosphListActivity activity;
  final int postId;
  final int position;
  final int commentIndex;
  final int type;

  DeleteConfirmListener(EcosphListActivity activity, int postId, int position, int commentIndex, int type) {
    this.activity = activity;
    this.postId = postId;
    this.position = position;
    this.commentIndex = commentIndex;
    this.type = type;
  }

  @Override
  public void onConfirm() {
    activity.deleteItem(postId, position, commentIndex, type);
  }
}
