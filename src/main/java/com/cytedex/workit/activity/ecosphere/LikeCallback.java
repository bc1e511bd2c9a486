/*
 * Applies a like toggle locally once the server accepts it, then redraws the row; on failure it
 * dismisses the loading dialog and shows the server message.
 */
package com.cytedex.workit.activity.ecosphere;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class LikeCallback extends JsonCallback {
  final EcosphListActivity activity;
  final int position;

  LikeCallback(EcosphListActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void handleSuccess(Object t) {
    onLikeSuccess((BaseVo) t);
  }

  public void onLikeSuccess(BaseVo response) {
    activity.dismissLoading();
    // The stored flag decides the direction: a liked post with 5 likes becomes unliked with 4, and
    // an unliked post with 5 becomes liked with 6.
    boolean isLiked = activity.ecosphereList.get(position).isLike();
    int likes = activity.ecosphereList.get(position).getLikeCount();

    if(isLiked){
      activity.ecosphereList.get(position).setLikeCount(likes - 1);
    }else {
      activity.ecosphereList.get(position).setLikeCount(likes + 1);
    }

    activity.ecosphereList.get(position).setLike(!isLiked);

    activity.adapter.notifyItemChanged(position);

  }
  @Override
  public void handleFailure(BaseVo vo) {
    activity.dismissLoading();
    ToastUtils.showShort(vo.getMsg());
  }

}
