/*
 * Receives the record for BorrowDetailActivity: on success it hides loading and fills the screen
 * through bindDetail; on failure it hides loading and toasts the server message, leaving the views
 * unchanged.
 */
package com.cytedex.workit.activity.borrow;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.BorrowDetailBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class BorrowDetailCallback extends JsonCallback<BorrowDetailBean> {
    final BorrowDetailActivity activity;

    BorrowDetailCallback(BorrowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(BorrowDetailBean result) {
        activity.dismissLoading();
        activity.bindDetail(result);
    }

    @Override
    public void handleFailure(BaseVo vo) {
        activity.dismissLoading();
        ToastUtils.showShort(vo.getMsg());
    }
}
