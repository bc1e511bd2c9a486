/*
 * Applies a confirmed delete to the local list. On success it removes the comment or post at the
 * stored indexes, redraws or removes that row and reloads page one; on failure it shows the server
 * message.
 */
package com.cytedex.workit.activity.ecosphere;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class DeleteCallback extends JsonCallback {
  final EcosphListActivity activity;
  final int type;
  final int position;
  final int commentIndex;

  DeleteCallback(EcosphListActivity activity, int type, int position, int commentIndex) {
    this.activity = activity;
    this.type = type;
    this.position = position;
    this.commentIndex = commentIndex;
  }

  @Override
  public void handleSuccess(Object t) {
    onDeleteSuccess((BaseVo) t);
  }

  public void onDeleteSuccess(BaseVo response) {
    // Errors from a list that changed since the prompt opened are printed and page one is reloaded.
    try {
      activity.dismissLoading();
      ToastUtils.showShort("删除成功");
      // Type 1 is a comment: for example position 2 with commentIndex 0 drops the first comment of
      // the third post and redraws that post.
      if (type == 1) {
        activity.ecosphereList.get(position).getComments().remove(commentIndex);
        activity.adapter.notifyItemChanged(position);
        activity.loadPage(1);
      } else {
        // Any other type removes the whole post row and announces its removal to the adapter.
        activity.ecosphereList.remove(position);
        activity.adapter.notifyItemRemoved(position);
        activity.loadPage(1);
      }
    } catch (Exception e) {
      e.printStackTrace();
      activity.loadPage(1);
    }
  }

  @Override
  public void handleFailure(BaseVo vo) {
    activity.dismissLoading();
    ToastUtils.showShort(vo.getMsg());
  }
}
