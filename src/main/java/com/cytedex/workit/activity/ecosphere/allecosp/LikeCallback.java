/*
 * Applies a successful like toggle to one row of BaseEcospFragment.items in place, without
 * reloading the list. On failure it only hides progress and shows the server message.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class LikeCallback extends JsonCallback<BaseVo> {

    final BaseEcospFragment fragment;

    final int position;

    LikeCallback(BaseEcospFragment fragment,int position){
        this.fragment = fragment;
        this.position = position;
    }

    public void handleSuccess(BaseVo nullData) {
        fragment.hideProgress();
        // The flag read before toggling picks the direction: a liked row with 3 likes becomes
        // unliked with 2, and an unliked one with 3 becomes liked with 4.
        boolean isLiked = fragment.items.get(position).isLike();
        int likeCount = fragment.items.get(position).getLikeCount();

        // 更新点赞数量
        if (isLiked){
            fragment.items.get(position).setLikeCount(--likeCount);
        }else {
            fragment.items.get(position).setLikeCount(++likeCount);
        }
        // 更新点赞状态
        fragment.items.get(position).setLike(!isLiked);
        fragment.adapter.notifyItemChanged(position);

    }
    @Override
    public void handleFailure(BaseVo nullData) {
        fragment.hideProgress();
        ToastUtils.showShort(nullData.getMsg());
    }
}
