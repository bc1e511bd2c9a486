/*
 * Acts on the row chosen from the center list built in showMoreOptions: 删除 opens the delete
 * confirmation, and 举报 only shows a toast.
 */
package com.cytedex.workit.activity.ecosphere;

import com.blankj.utilcode.util.ToastUtils;

class MoreOptionListener implements com.lxj.xpopup.interfaces.OnSelectListener {
  final EcosphListActivity activity;
  final String title;
  final int postId;
  final int position;
  final int type;

  MoreOptionListener(EcosphListActivity activity, String title, int postId, int position, int type) {
    this.activity = activity;
    this.title = title;
    this.postId = postId;
    this.position = position;
    this.type = type;
  }

  @Override
  public void onSelect(int which, String text) {
    if ("删除".equals(text)) {
      // Passes the selected row index which as the list position, and the stored position field as
      // the comment index.
      activity.showConfirmDialog("生态圈", title, postId, which, position, type);
    }else if ("举报".equals(text)) {
      ToastUtils.showShort("举报成功");
    }
  }
}
