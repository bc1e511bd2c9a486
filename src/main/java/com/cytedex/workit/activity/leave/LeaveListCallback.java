package com.cytedex.workit.activity.leave;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.leave.LeaveListBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

/**
 * Both outcomes hide the loading dialog; a failure shows the server message and stops the
 * refresh indicators. A failed load-more gives its page back, so the next one asks for it again.
 */
class LeaveListCallback extends JsonCallback<LeaveListBean> {
    final LeaveListActivity list;

    LeaveListCallback(LeaveListActivity list) {
        this.list = list;
    }

    @Override
    public void handleSuccess(LeaveListBean bean) {
        list.dismissLoading();
        list.showLeaves(bean);
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        list.dismissLoading();
        ToastUtils.showShort(baseVo.getMsg());
        if (list.loadingMore) list.page--;
        list.finishLoading();
    }
}
