/*
 * Applies a successful delete to AllEcospFragment. Type 1 removes one comment from its row's
 * comments list and any other type removes the whole row; either way page 1 is fetched again
 * afterwards. A failure hides progress and shows the server's message.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class DeleteCallback extends JsonCallback<BaseVo> {

    final AllEcospFragment fragment;

    final int type;

    final int position;

    final int commentPosition;

    DeleteCallback(AllEcospFragment fragment,int type,int position,int commentPosition){
        this.fragment = fragment;
        this.type = type;
        this.position = position;
        this.commentPosition = commentPosition;
    }
    @Override
    public void handleSuccess(BaseVo nullData) {
        // An out-of-range index throws before loadMoments. In that case the exception is
        // printed and page 1 is still fetched again.
        try {

            fragment.hideProgress();
            ToastUtils.showShort("删除成功");
            // For example, type 1 with position 2 and commentPosition 0 drops the first comment of
            // the third row and redraws that row.
            if (type==1){
                fragment.moments.get(position).getComments().remove(commentPosition);
                fragment.adapter.notifyItemChanged(position);
                fragment.loadMoments(1);

            }else{

                // Removing the row moves every later row up by one position, and notifyItemRemoved
                // tells the adapter so.
                fragment.moments.remove(position);
                fragment.adapter.notifyItemRemoved(position);
                fragment.loadMoments(1);
            }

        }catch (Exception e){

            e.printStackTrace();
            fragment.loadMoments(1);
        }
    }

    @Override
    public void handleFailure(BaseVo nullData) {
        fragment.hideProgress();
        ToastUtils.showShort(nullData.getMsg());
    }
}
