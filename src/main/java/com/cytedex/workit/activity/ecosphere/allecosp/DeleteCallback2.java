/*
 * Handles the response to a delete request: on success it hides progress, shows a toast, removes
 * one comment or a whole item from fragment.items, notifies the adapter and reloads page 1 through
 * loadHotList. On failure it hides progress and shows the response message.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class DeleteCallback2 extends JsonCallback {
    final BaseEcospFragment fragment;
    final int type;
    final int position;
    final int commentPosition;

    DeleteCallback2(BaseEcospFragment fragment, int type, int position, int commentPosition) {
        this.fragment = fragment;
        this.type = type;
        this.position = position;
        this.commentPosition = commentPosition;
    }

    @Override
    public void handleSuccess(Object o) {
        onSuccess((BaseVo) o);
    }

    public void onSuccess(BaseVo vo) {
        try {
            fragment.hideProgress();
            ToastUtils.showShort("删除成功");
            if (type == 1) {
                // Type 1 removes the comment at commentPosition inside the item at position and
                // rebinds that row.
                fragment.items.get(position).getComments().remove(commentPosition);
                fragment.adapter.notifyItemChanged(position);
                fragment.loadHotList(1);
            } else {
                fragment.items.remove(position);
                fragment.adapter.notifyItemRemoved(position);
                fragment.loadHotList(1);
            }
        } catch (Exception e) {
            // If the local removal throws, e.g. for a position no longer in range, page 1 is still
            // reloaded.
            e.printStackTrace();
            fragment.loadHotList(1);
        }
    }

    @Override
    public void handleFailure(BaseVo vo) {
        fragment.hideProgress();
        ToastUtils.showShort(vo.getMsg());
    }
}
