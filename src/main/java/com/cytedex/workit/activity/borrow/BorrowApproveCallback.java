/*
 * Handles the reply to the action request sent from BorrowDetailActivity, parsed as BaseVo. On
 * success it hides loading, posts a BorrowTrans event on the default EventBus with success set and
 * the detail screen's flags and type, closes that screen and shows appro_success. On failure it
 * hides loading and toasts the server message.
 */
package com.cytedex.workit.activity.borrow;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.model.event.BorrowTrans;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class BorrowApproveCallback extends JsonCallback {
    final BorrowDetailActivity activity;

    BorrowApproveCallback(BorrowDetailActivity activity) {
        super(BaseVo.class);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object result) {
        onApproveSuccess((BaseVo) result);
    }

    public void onApproveSuccess(BaseVo baseVo) {
        activity.dismissLoading();
        BorrowTrans event = new BorrowTrans();
        event.success = true;
        event.flag = activity.flags;
        event.type = activity.type;
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        activity.finish();
        ToastUtils.showShort(R.string.appro_success);
    }

    @Override
    public void handleFailure(BaseVo vo) {
        activity.dismissLoading();
        ToastUtils.showShort(vo.getMsg());
    }
}
