/*
 * Routes a summary page response to SummaryListActivity: success hides the loading view and passes
 * the bean to showSummaries, while failure hides it, toasts the server's message and also calls
 * finishLoading, which the success path does not call here.
 */
package com.cytedex.workit.activity.summary;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.summary.SummaryBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

/**
 * 工作总结列表回调
 */
class SummaryPageCallback extends JsonCallback<SummaryBean> {
    final SummaryListActivity activity;
    SummaryPageCallback(SummaryListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleSuccess(SummaryBean serverData) {
        activity.dismissLoading();
        activity.showSummaries(serverData);
    }
    @Override
    public void handleFailure(BaseVo serverData) {
        activity.dismissLoading();
        ToastUtils.showShort(serverData.getMsg());
        activity.finishLoading();
    }
}
