/*
 * Applies a successful like toggle to one row of AllEcospFragment.moments in place, without
 * reloading the list. On failure it only hides progress and shows the server message.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class AllLikeCallback extends JsonCallback<BaseVo> {

  final AllEcospFragment fragment;

  final int position;

  AllLikeCallback(AllEcospFragment fragment,int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void handleSuccess(BaseVo baseVo) {

    fragment.hideProgress();
    // The flag read before toggling picks the direction: a liked row with 5 likes becomes unliked
    // with 4, and an unliked one with 5 becomes liked with 6.
    boolean isLiked = fragment.moments.get(position).isLike();
    int likeCount = fragment.moments.get(position).getLikeCount();

    // Update the number of likes
    if (isLiked){
      fragment.moments.get(position).setLikeCount(--likeCount);
    }else {
      fragment.moments.get(position).setLikeCount(++likeCount);
    }
    // Update likes
    fragment.moments.get(position).setLike(!isLiked);
    fragment.adapter.notifyItemChanged(position);

  }

  @Override
  public void handleFailure(BaseVo baseVo) {
    fragment.hideProgress();
    ToastUtils.showShort(baseVo.getMsg());

  }
}
