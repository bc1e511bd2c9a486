/*
 * Routes the detail request result back to SummaryDetailActivity: both paths hide the loading view
 * first, success passes the bean to showDetail and failure toasts the server's message.
 */
package com.cytedex.workit.activity.summary;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.summary.SummaryDetailBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

/**
 * 工作总结详情回调
 */
class SummaryDetailCallback extends JsonCallback<SummaryDetailBean> {
    final SummaryDetailActivity activity;
    SummaryDetailCallback(SummaryDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleSuccess(SummaryDetailBean serverData) {
        activity.dismissLoading();
        activity.showDetail(serverData);
    }
    @Override
    public void handleFailure(BaseVo serverData) {
        activity.dismissLoading();
        ToastUtils.showShort(serverData.getMsg());
    }
}
