/*
 * Receives the card totals for BorrowActivity: on success it hides loading and passes the
 * BorrowBean to showCount; on failure it hides loading and toasts the server message.
 */
package com.cytedex.workit.activity.borrow;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.vo.BorrowBean;

class BorrowCountCallback extends JsonCallback<BorrowBean> {
    final BorrowActivity activity;

    BorrowCountCallback(BorrowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(BorrowBean result) {
        activity.dismissLoading();
        activity.showCount(result);
    }

    @Override
    public void handleFailure(BaseVo vo) {
        activity.dismissLoading();
        ToastUtils.showShort(vo.getMsg());
    }
}
